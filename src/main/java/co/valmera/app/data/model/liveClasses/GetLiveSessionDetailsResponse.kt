/*
 * Extends BaseResponseModel with one object, read from the "data" key as a SessionResponse, null
 * when absent.
 */
package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetLiveSessionDetailsResponse : BaseResponseModel() {

    @SerializedName("data")
    @Expose
    var data: SessionResponse? = null
}
