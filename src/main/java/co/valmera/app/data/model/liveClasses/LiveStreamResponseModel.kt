/*
 * Wraps FetchLiveStreamData, the live-hours recharge figures, under the JSON key "data"; null when
 * absent.
 */
package co.valmera.app.data.model.liveClasses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LiveStreamResponseModel {

    @SerializedName("data")
    @Expose
    var data: FetchLiveStreamData? = null
}
