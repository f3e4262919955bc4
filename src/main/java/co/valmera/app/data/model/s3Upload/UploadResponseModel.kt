package co.valmera.app.data.model.s3Upload

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer of v2/users/getS3SignedUrl: where to PUT a file ([Data.signedUrl]) and its address once there ([Data.url]). */
class UploadResponseModel : BaseResponseModel() {

    /**
     * Null on an answer without data; check it before reading either url.
     */
    @SerializedName("data")
    @Expose
    var data: Data? = null

    class Data {
        /**
         * A signed url expires after a while, so request a new one for each upload rather than
         * keeping it.
         */
        @SerializedName("signedUrl")
        @Expose
        var signedUrl: String? = null

        @SerializedName("url")
        @Expose
        var url: String? = null
    }
}
