package co.valmera.app.ui.common.offline.manager

import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadManager
import co.valmera.app.ValmeraApplication
import java.io.IOException
import java.util.LinkedList
import java.util.Queue

/**
 * Tracks the app's offline video downloads: the downloads asked for and not yet handed to the
 * download manager (name, URI and content id of each).
 */
class OfflineManager {

    /**
     * Entries wait here while their playlist is read. Each is removed once preparation succeeds or
     * fails, or when play cancels that content id.
     */
    val queue: Queue<Triple<String, Uri, String>> = LinkedList()

    /**
     * Looked up from the application on every use.
     */
    private val downloadManager: DownloadManager
        get() = ValmeraApplication.getInstance().downloadManager

    /** Whether the video at [uri] is fully downloaded. */
    fun isDownloaded(uri: Uri): Boolean {
        // Only completed downloads are searched, so a download under way or queued gives false.
        // The cursor is closed by use.
        downloadManager.downloadIndex.getDownloads(Download.STATE_COMPLETED).use { cursor ->
            while (cursor.moveToNext()) {
                if (cursor.download.request.uri == uri) return true
            }
        }
        return false
    }

    /**
     * Downloads the video at [uri] (all its tracks) under [contentId]: queued while its playlist is read,
     * then handed to the download manager.
     */
    fun startDownload(
        fragmentManager: FragmentManager, name: String?, uri: Uri, extension: String,
        renderersFactory: RenderersFactory, isDownloaded: Boolean, host: String?,
        contentId: String, courseId: Int, contentType: Int
    ) {
        // A null name is stored as "".
        val entry = Triple(name ?: "", uri, contentId)
        queue.add(entry)
        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .setMimeType(if (extension == ".m3u8") MimeTypes.APPLICATION_M3U8 else null)
            .build()
        val helper = DownloadHelper.forMediaItem(
            ValmeraApplication.getInstance(), mediaItem, renderersFactory, DefaultHttpDataSource.Factory()
        )
        helper.prepare(object : DownloadHelper.Callback {
            override fun onPrepared(helper: DownloadHelper) {
                // Removes one entry equal to this one; any duplicates stay queued.
                queue.remove(entry)
                // The content id becomes the download id, which is what removeDownload in play
                // matches. The name is kept as UTF-8 data.
                downloadManager.addDownload(helper.getDownloadRequest(contentId, Util.getUtf8Bytes(name ?: "")))
                // Resuming clears a manager-wide pause so the new download can start.
                downloadManager.resumeDownloads()
                // Released only after the request is built, because building it needs the prepared
                // helper.
                helper.release()
            }

            override fun onPrepareError(helper: DownloadHelper, e: IOException) {
                queue.remove(entry)
                // A failed preparation only drops the entry; nothing is handed to the manager.
                helper.release()
            }
        })
    }

    /** Cancels (or deletes) the download of [contentId] when [isDownloaded], else starts it. */
    fun play(
        fragmentManager: FragmentManager, name: String?, uri: Uri, extension: String,
        renderersFactory: RenderersFactory, isDownloaded: Boolean, host: String?,
        contentId: String, courseId: Int, contentType: Int
    ) {
        if (isDownloaded) {
            // Also drops entries still waiting for preparation under the same content id.
            queue.removeAll { it.third == contentId }
            downloadManager.removeDownload(contentId)
        } else {
            startDownload(fragmentManager, name, uri, extension, renderersFactory, false, host, contentId, courseId, contentType)
        }
    }
}
