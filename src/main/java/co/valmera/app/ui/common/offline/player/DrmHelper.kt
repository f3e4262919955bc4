package co.valmera.app.ui.common.offline.player

/**
 * Keeps the DRM data of the video being downloaded for offline play: its token, manifest and licence
 * URLs and the asset id the offline player opens it by.
 */
object DrmHelper {

    private var token: String? = null
    private var manifestUrl: String? = null
    private var licenseUrl: String? = null
    /**
     * Null until saveDrmData first runs.
     */
    private var assetId: String? = null

    /**
     * Synchronized so all four values are written as one set, and a reader on another thread never
     * sees half of an update.
     */
    @Synchronized
    fun saveDrmData(token: String?, manifestUrl: String?, licenseUrl: String?, assetId: String) {
        this.token = token
        this.manifestUrl = manifestUrl
        this.licenseUrl = licenseUrl
        this.assetId = assetId
    }

    @Synchronized
    fun getAssetId(): String? = assetId
}
