package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A page of a course's live classes, whether they run on Agora, and the prompt for exhausted credits. */
class LiveClassListingResponse {

    /**
     * Null, not empty, when the answer holds no list.
     */
    @SerializedName("list")
    @Expose
    var list: ArrayList<ContentBaseModel>? = null

    /**
     * An Int, not a Boolean; null when the answer leaves it out.
     */
    @SerializedName("isAgora")
    @Expose
    var isAgora: Int? = null

    @SerializedName("rechargePrompt")
    @Expose
    var rechargePrompt: CreditsExhaustedMessage? = null

    @SerializedName("liveCard")
    @Expose
    var liveCard: BatchList.LiveCard? = null
}
