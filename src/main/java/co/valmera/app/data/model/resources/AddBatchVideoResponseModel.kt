package co.valmera.app.data.model.resources

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.ui.common.appSharability.data.AppSharingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer to adding a video or resource: how the new item can be shared. */
class AddBatchVideoResponseModel : BaseResponseModel() {

    /**
     * Null when the answer has no data, and shareabilityData may be null inside it too, so both
     * need a check.
     */
    @SerializedName("data")
    @Expose
    var data: AddedVideoData? = null

    class AddedVideoData {
        @SerializedName("shareabilityData")
        @Expose
        var shareabilityData: AppSharingData? = null
    }
}
