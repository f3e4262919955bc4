package co.valmera.app.data.model.jwplayer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A watch-progress record of one content item that the players send to the server. */
class SubscriberData : Serializable {

    @SerializedName("courseId") @Expose var courseId: Int? = null
    @SerializedName("contentId") @Expose var contentId: Int? = null
    @SerializedName("contentType") @Expose var contentType: Int? = null
    @SerializedName("activityType") @Expose var activityType: String? = null
    @SerializedName("sourceType") @Expose var sourceType: String? = null
    /**
     * These are primitives, so they stay 0 when the keys are absent or null.
     */
    @SerializedName("duration") @Expose var duration: Long = 0
    @SerializedName("lastSeek") @Expose var lastSeek: Long = 0
}
