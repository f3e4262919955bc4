package co.valmera.app.data.model.batch.batchtiming

import co.valmera.app.data.model.batch.overview.Timing
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The classes of a batch (for a day or a date), the dates that have classes, and the student counts. */
class BatchTimingModel {

    @SerializedName("data")
    @Expose
    var data: Data? = null

    /**
     * Every field is nullable, and a missing key leaves it null, so readers check before use.
     */
    class Data {

        @SerializedName("timings")
        @Expose
        var timings: ArrayList<Timing>? = null

        @SerializedName("selectedDates")
        @Expose
        var selectedDates: ArrayList<String>? = null

        /**
         * Boxed, so an absent count stays null instead of reading as 0.
         */
        @SerializedName("totalStudentCount")
        @Expose
        var totalStudentCount: Int? = null

        @SerializedName("totalStudentInBatch")
        @Expose
        var totalStudentInBatch: Int? = null
    }
}
