package co.valmera.app.data.model.tests.stats

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A test's results across a batch, as the test stats screen shows them. */
class BatchStats {

    /**
     * All three are boxed, so a stat the server omits is null rather than 0.
     */
    @SerializedName("highestMarks")
    @Expose
    var highestMarks: Float? = null

    @SerializedName("averageMarks")
    @Expose
    var averageMarks: Float? = null

    @SerializedName("totalStudents")
    @Expose
    var totalStudents: Int? = null
}
