package co.valmera.app.data.model.freeresources

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A page of a test folder's folders and tests (the DIY/shared-test lists). */
class FreeTestResponseModel {

    /**
     * This is null when the answer has no "data".
     */
    @SerializedName("data")
    @Expose
    var data: ResponseData? = null
}
