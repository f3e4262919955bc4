package co.valmera.app.data.model.resources

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.freeresources.FolderModel
import co.valmera.app.ui.common.appSharability.data.AppSharingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A page of a folder's content: its sub-folders and its resources, and how the folder can be shared. */
class FreeResourceV2ApiModel : BaseResponseModel() {

    @SerializedName("data")
    @Expose
    var data: ResourcesData? = null

    class ResourcesData {
        /**
         * Either list stays null when its key is absent; check before iterating.
         */
        @SerializedName("folders")
        @Expose
        var folders: ArrayList<FolderModel>? = null

        /**
         * Read from the key "videos", though each item may be a video or a file.
         */
        @SerializedName("videos")
        @Expose
        var videos: ArrayList<ResourceItem>? = null

        /**
         * The key is shareabilityDialogData here but shareabilityData in
         * AddBatchVideoResponseModel, for the same type.
         */
        @SerializedName("shareabilityDialogData")
        @Expose
        var shareabilityDialogData: AppSharingData? = null
    }
}
