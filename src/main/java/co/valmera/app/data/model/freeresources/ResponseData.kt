package co.valmera.app.data.model.freeresources

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The folders and tests of one page of a test folder, and how many the folder holds in all. */
class ResponseData {

    @SerializedName("testFolderList")
    @Expose
    var testFolderList: ArrayList<TestFolderListItem>? = null

    @SerializedName("total")
    @Expose
    var total: Int? = null
}
