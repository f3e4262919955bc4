/*
 * Adds the "data" object to BaseResponseModel, holding a list of TestPerformance. Both data and
 * the list start as empty objects, but Gson replaces them with null if the server sends an
 * explicit null.
 */
package co.valmera.app.data.model.studentprofile.performance

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.tutorStudentdetails.TestPerformance
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A student's performance in a sub-tab: the result of each test. */
class PerformanceResponseModel : BaseResponseModel() {

    @SerializedName("data")
    @Expose
    var data: PerformanceData = PerformanceData()

    class PerformanceData {
        @SerializedName("performanceData")
        @Expose
        var performanceData: ArrayList<TestPerformance> = ArrayList()
    }
}
