/*
 * Parses a batch row with Gson. batchId, batchCode, hasPermission and isActive fall back to 0 or
 * "" when absent, while the names and createdDate fall back to null.
 */
package co.valmera.app.data.model.studentprofile.batch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A batch on a student's profile, with the student's attendance in it.
 * hasPermission and isActive hold the app's yes/no ints.
 */
class BatchProgressModel {

    @SerializedName("batchId")
    @Expose
    var batchId: Int = 0

    @SerializedName("batchCode")
    @Expose
    var batchCode: String = ""

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("courseName")
    @Expose
    var courseName: String? = null

    @SerializedName("categoryName")
    @Expose
    var categoryName: String? = null

    @SerializedName("hasPermission")
    @Expose
    var hasPermission: Int = 0

    @SerializedName("isActive")
    @Expose
    var isActive: Int = 0

    @SerializedName("createdDate")
    @Expose
    var createdDate: String? = null

    /**
     * The key string "attendace" must stay as the server spells it, since Gson matches keys
     * exactly. Renaming only the Kotlin property has no effect on parsing.
     */
    @SerializedName("attendace")
    @Expose
    var attendace: Attendance? = null

    /**
     * Both counts default to 0, so a caller dividing classesAttended by totalClasses must handle a
     * zero total.
     */
    class Attendance {

        @SerializedName("classesAttended")
        @Expose
        var classesAttended: Int = 0

        @SerializedName("totalClasses")
        @Expose
        var totalClasses: Int = 0
    }
}
