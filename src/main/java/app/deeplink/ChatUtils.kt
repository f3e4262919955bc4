package app.deeplink

import android.net.Uri
import app.network.api.ApiDelegate
import co.valmera.app.ui.common.offline.manager.OfflineManager
import content.ContentItem

object ChatUtils {

    /**
     * Brings the saved offline contents in line with the downloads: a content whose download is gone
     * is removed from the saved list. [notifyUser] and [onSynced] let a screen hear of the end.
     */
    @JvmStatic
    fun syncOfflineContent(
        dataManager: ApiDelegate,
        contentManager: OfflineManager?,
        contents: List<ContentItem>,
        notifyUser: Boolean,
        onSynced: (() -> Unit)?
    ) {
        // Without a manager nothing can be checked, so nothing is deleted and onSynced is never
        // called.
        if (contentManager == null) return
        for (content in contents) {
            // A content without a url is never removed.
            val url = content.url ?: continue
            if (!contentManager.isDownloaded(Uri.parse(url))) {
                // A content whose id is not an integer stays in the saved list.
                content.id.toIntOrNull()?.let { dataManager.deleteContent(it) }
            }
        }
        if (notifyUser) onSynced?.invoke()
    }
}
