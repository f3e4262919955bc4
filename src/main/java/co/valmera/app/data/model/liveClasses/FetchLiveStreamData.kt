package co.valmera.app.data.model.liveClasses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Live-hours recharge details: the smallest step in hours, the coins the org holds and what coins are worth,
 * the GST percent, the note and coin icon shown.
 */
class FetchLiveStreamData {

    /**
     * In hours. Every field here stays null when the answer omits it, so callers need a default
     * for each.
     */
    @SerializedName("minimumLive")
    @Expose
    var minimumLive: Long? = null

    @SerializedName("coinsAvailable")
    @Expose
    var coinsAvailable: Long? = null

    @SerializedName("coinsPerLiveHour")
    @Expose
    var coinsPerLiveHour: Float? = null

    @SerializedName("coinsPerPaise")
    @Expose
    var coinsPerPaise: Float? = null

    @SerializedName("perLiveCost")
    @Expose
    var perLiveCost: Float? = null

    /**
     * A percent, so 18 stands for 18%, not 0.18.
     */
    @SerializedName("tax")
    @Expose
    var tax: Float? = null

    @SerializedName("text")
    @Expose
    var text: String? = null

    @SerializedName("iconUrl")
    @Expose
    var iconUrl: String? = null
}
