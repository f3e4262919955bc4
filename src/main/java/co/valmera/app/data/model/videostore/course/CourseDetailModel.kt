/*
 * Holds a course's batches. Each batch has name, course and subject strings, a tutor that holds
 * only a name, and a Resources object of counts.
 */
package co.valmera.app.data.model.videostore.course

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A course's detail with the batches it holds. */
class CourseDetailModel {

    @SerializedName("batches")
    @Expose
    var batches: ArrayList<CourseDetailBatchModel>? = null

    class CourseDetailBatchModel {
        @SerializedName("name") @Expose var name: String? = null
        @SerializedName("course") @Expose var course: String? = null
        @SerializedName("subject") @Expose var subject: String? = null
        /**
         * tutor and resources stay null when a batch omits them, so readers must check before
         * reading the name or the counts.
         */
        @SerializedName("tutor") @Expose var tutor: Tutor? = null
        @SerializedName("resources") @Expose var resources: Resources? = null
    }

    class Tutor {
        @SerializedName("name") @Expose var name: String? = null
    }

    /** How many videos, files and tests the batch holds. */
    class Resources {
        /**
         * Counts stay 0 when a key is missing, so 0 can mean either absent or truly none.
         */
        @SerializedName("videos") @Expose var videos: Int = 0
        @SerializedName("files") @Expose var files: Int = 0
        @SerializedName("tests") @Expose var tests: Int = 0
    }
}
