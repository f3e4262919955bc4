/*
 * Parses one test row with Gson. testName and percentage have non-null defaults ("" and 0f), so
 * they read as empty or zero when absent. The marks, the type codes and the startTime and endTime
 * Long values stay null when absent and must be checked before use.
 */
package co.valmera.app.data.model.student.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One test of a batch as a student sees it: its name, creator, type, time window and the marks scored. */
class StudentBatchTest {

    @SerializedName("testName")
    @Expose
    var testName: String = ""

    @SerializedName("tutorName")
    @Expose
    var tutorName: String? = null

    @SerializedName("batchName")
    @Expose
    var batchName: String? = null

    @SerializedName("courseName")
    @Expose
    var courseName: String? = null

    @SerializedName("testType")
    @Expose
    var testType: Int? = null

    @SerializedName("onlineTestType")
    @Expose
    var onlineTestType: Int? = null

    @SerializedName("startTime")
    @Expose
    var startTime: Long? = null

    @SerializedName("endTime")
    @Expose
    var endTime: Long? = null

    /**
     * percentage comes from the server; nothing here computes it from scoredMarks and maxMarks.
     */
    @SerializedName("scoredMarks")
    @Expose
    var scoredMarks: Float? = null

    @SerializedName("maxMarks")
    @Expose
    var maxMarks: Float? = null

    @SerializedName("percentage")
    @Expose
    var percentage: Float = 0f
}
