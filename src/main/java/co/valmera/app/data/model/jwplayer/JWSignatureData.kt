package co.valmera.app.data.model.jwplayer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer of GET cams/uploader/video/jw-signed-url: a signed video URL, or DRM URLs, or an error. */
class JWSignatureData {

    /**
     * All three are nullable, so a body that carries none of them still parses.
     */
    @SerializedName("url") @Expose var url: String? = null
    @SerializedName("drmUrls") @Expose var drmUrls: DrmUrls? = null
    @SerializedName("error") @Expose var error: String? = null
}
