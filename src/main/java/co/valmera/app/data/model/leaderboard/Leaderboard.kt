package co.valmera.app.data.model.leaderboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A student's row in a test's leaderboard: rank, marks, accuracy and time taken (seconds, as text). */
class Leaderboard {

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("imageUrl")
    @Expose
    var imageUrl: String? = null

    /**
     * This stays -1 when the key is absent or null.
     */
    @SerializedName("rank")
    @Expose
    var rank: Int = -1

    /**
     * These are boxed, so null means the key was missing and differs from 0.
     */
    @SerializedName("scoredMarks")
    @Expose
    var scoredMarks: Float? = null

    @SerializedName("accuracy")
    @Expose
    var accuracy: Float? = null

    @SerializedName("duration")
    @Expose
    var duration: String? = null
}
