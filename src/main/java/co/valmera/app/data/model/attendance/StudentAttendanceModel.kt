/*
 * Gson target for a student's attendance answer. data holds the class list and the overall and
 * monthly present and total counts, each 0 when absent.
 */
package co.valmera.app.data.model.attendance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A month of a student's attendance: the classes and the present/total counts. */
class StudentAttendanceModel {

    @SerializedName("data")
    @Expose
    var attendanceData: AttendanceData? = null

    class AttendanceData {

        @SerializedName("studentAttendances")
        @Expose
        var studentAttendances: ArrayList<StudentAttendance>? = null

        @SerializedName("totalPresentCount")
        @Expose
        var totalPresentCount: Int = 0

        @SerializedName("totalAttendance")
        @Expose
        var totalAttendance: Int = 0

        @SerializedName("monthPresentCount")
        @Expose
        var monthPresentCount: Int = 0

        @SerializedName("monthTotalCount")
        @Expose
        var monthTotalCount: Int = 0
    }
}
