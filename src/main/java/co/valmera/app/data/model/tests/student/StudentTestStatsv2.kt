package co.valmera.app.data.model.tests.student

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A student's stats on one test (attempts, marks), as the test stats screens show them. */
class StudentTestStatsv2 {

    /**
     * Boxed Float, so a missing score is null and stays distinct from a real 0.
     */
    @SerializedName("scoredMarks")
    @Expose
    var scoredMarks: Float? = null

    @SerializedName("maxMarks")
    @Expose
    var maxMarks: Float? = null

    @SerializedName("rank")
    @Expose
    var rank: Int? = null
}
