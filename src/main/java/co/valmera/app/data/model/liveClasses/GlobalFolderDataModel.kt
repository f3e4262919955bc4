package co.valmera.app.data.model.liveClasses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A page of global live folders and the number of folders in all. */
class GlobalFolderDataModel {

    /**
     * The total over all pages, not the size of folderDetailsResult.
     */
    @SerializedName("folderCount")
    @Expose
    var folderCount: Int? = null

    @SerializedName("folderDetailsResult")
    @Expose
    var folderDetailsResult: ArrayList<FolderDetailsResult>? = null
}
