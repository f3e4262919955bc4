/*
 * Carries one attendance row, filled by Gson from the server and passed between screens as a
 * Parcelable. The parcel constructor and writeToParcel must handle the eleven fields in the same
 * order and types. CREATOR rebuilds instances through that constructor.
 */
package co.valmera.app.data.model.attendance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One class in a student's attendance history, with the student's rating and feedback of it.
 * isPresent and rating hold the app's yes/no ints (rating 0 = not rated yet).
 */
class StudentAttendance() : Parcelable {

    @SerializedName("attendanceId")
    @Expose
    var attendanceId: Int = 0

    @SerializedName("attendanceDate")
    @Expose
    var attendanceDate: String = ""

    @SerializedName("isPresent")
    @Expose
    var isPresent: Int = 0

    @SerializedName("subjectName")
    @Expose
    var subjectName: String? = null

    @SerializedName("facultyName")
    @Expose
    var facultyName: String? = null

    @SerializedName("startTime")
    @Expose
    var startTime: String? = null

    @SerializedName("endTime")
    @Expose
    var endTime: String? = null

    @SerializedName("topicName")
    @Expose
    var topicName: String? = null

    @SerializedName("remark")
    @Expose
    var remark: String? = null

    @SerializedName("rating")
    @Expose
    var rating: Int = 0

    @SerializedName("feedback")
    @Expose
    var feedback: String? = null

    /**
     * Reads int, string, int, six strings, int, string, in the order writeToParcel writes them. A
     * field added to one method but not at the same position in the other shifts every later read.
     */
    constructor(parcel: Parcel) : this() {
        attendanceId = parcel.readInt()
        // writeString can write null, which reads back as null; the elvis keeps attendanceDate
        // non-null as declared.
        attendanceDate = parcel.readString() ?: ""
        isPresent = parcel.readInt()
        subjectName = parcel.readString()
        facultyName = parcel.readString()
        startTime = parcel.readString()
        endTime = parcel.readString()
        topicName = parcel.readString()
        remark = parcel.readString()
        rating = parcel.readInt()
        feedback = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(attendanceId)
        parcel.writeString(attendanceDate)
        parcel.writeInt(isPresent)
        parcel.writeString(subjectName)
        parcel.writeString(facultyName)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(topicName)
        parcel.writeString(remark)
        parcel.writeInt(rating)
        parcel.writeString(feedback)
    }

    /**
     * 0 means no file descriptors are among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentAttendance> {
        override fun createFromParcel(parcel: Parcel): StudentAttendance {
            return StudentAttendance(parcel)
        }

        /**
         * Lets the framework build typed arrays; slots start null and are filled by
         * createFromParcel.
         */
        override fun newArray(size: Int): Array<StudentAttendance?> {
            return arrayOfNulls(size)
        }
    }
}
