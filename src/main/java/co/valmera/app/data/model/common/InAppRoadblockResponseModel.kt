package co.valmera.app.data.model.common

import com.google.gson.annotations.SerializedName

/** Answer of rs/v1/roadblocks: the in-app roadblocks to show the user. */
class InAppRoadblockResponseModel {
    /**
     * Null when data is missing, which is different from an empty list.
     */
    @SerializedName("data")
    var data: ArrayList<InAppRoadblockDataModel>? = null
}
