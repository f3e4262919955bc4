/*
 * Reads a folder's answer: "data" becomes a FolderDetail holding the folder's name and the files
 * attached to it.
 */
package co.valmera.app.data.model.freeresources

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.notices.history.Attachment
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FolderDetailModel : BaseResponseModel() {

    /**
     * Starts as an empty FolderDetail, so a missing key still gives a non-null value.
     */
    @SerializedName("data")
    @Expose
    var folderDetail: FolderDetail = FolderDetail()

    /** A study-material folder: its name and the files attached to it. */
    class FolderDetail {

        @SerializedName("name")
        @Expose
        var name: String? = null

        // Null, not empty, when the JSON sends no attachments.
        @SerializedName("attachments")
        @Expose
        var attachments: ArrayList<Attachment>? = null
    }
}
