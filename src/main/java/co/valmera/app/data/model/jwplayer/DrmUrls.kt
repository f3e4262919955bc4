package co.valmera.app.data.model.jwplayer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The DRM manifest and licence URLs of a protected video. */
class DrmUrls {

    /**
     * Each is null when its key is absent, and no field is required.
     */
    @SerializedName("licenseUrl") @Expose var licenseUrl: String? = null
    @SerializedName("manifestUrl") @Expose var manifestUrl: String? = null
    @SerializedName("assetId") @Expose var assetId: String? = null
}
