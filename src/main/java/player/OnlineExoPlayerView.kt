/*
 * Callbacks the online player presenter uses to hand the view a plain video URL, DRM URLs, or an
 * IP lookup result.
 */
package player

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.jwplayer.DrmUrls
import com.google.gson.JsonObject

interface OnlineExoPlayerView: BottomSheetView {
    fun onVideoUrlFetched(url: String?)
    fun onDrmUrlsFetched(drmUrls: DrmUrls?)
    fun onIpAddressFetched(ipAddress: JsonObject?, props: HashMap<String, Any>)
}
