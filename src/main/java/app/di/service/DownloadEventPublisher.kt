/*
 * Turns download progress, status and refresh signals into socket-event objects and sends them on
 * the application's shared event bus. The bus is read once, at construction, from the application
 * context, which must be a ValmeraApplication or the cast throws. Every send is skipped while the
 * bus is null. Status reports also go through ApiDelegate to get an event count and the item's
 * content type.
 */
package app.di.service

import android.content.Context
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.chatV2.events.DownloadSocketEvent
import co.valmera.app.data.model.chatV2.events.DownloadUpdateSocketEvent
import co.valmera.app.data.model.chatV2.events.OfflineDownloadProgressSocketEvent
import co.valmera.app.data.model.chatV2.events.SocketEventRxBus
import app.network.api.ApiDelegate
import content.ContentItem
import com.google.gson.JsonObject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadEventPublisher @Inject constructor(
    applicationContext: Context,
    manager: ApiDelegate
) {

    private var downloadManager: ApiDelegate = manager
    private var eventBus: SocketEventRxBus? = null

    init {
        eventBus = (applicationContext as ValmeraApplication).eventBus
    }

    fun reportProgress(state: Int, downloadURL: String, progress: Float?) {
        publishProgressEvent(state, downloadURL, progress)
    }

    /**
     * Asks the delegate to count events for these arguments, then builds the bus event from the
     * item's content type; the count is returned whether or not the bus exists.
     */
    fun reportDownloadStatus(id: String, state: Int, timeStamp: String, status: Long): Int? {
        val eventCount = downloadManager.countEvents(id, state, timeStamp, status)
        val download = getDownload(id)
        val contentType1 = download.contentType
        // publish event
        val event = DownloadSocketEvent(state, contentType1)
        if (eventBus != null) {
            eventBus!!.send(event)
        }
        return eventCount
    }

    fun getDownload(uri: String): ContentItem {
        // The !! throws NullPointerException when the delegate finds no item for this id, so
        // reportDownloadStatus fails before any event is sent.
        return downloadManager.getItemById(uri)!!
    }

    fun publishDownloadUpdate(needToRefresh: Boolean) {
        val downloadUpdateSocketEvent = DownloadUpdateSocketEvent(needToRefresh)
        if (eventBus != null) {
            eventBus!!.send(downloadUpdateSocketEvent)
        }
    }

    /**
     * Wraps the fields in a nested object: state 2, url "u", progress 0.5f and no id give
     * {"progress":{"state":2,"url":"u","progress":0.5}}, and a null progress or id leaves its key
     * out.
     */
    fun publishProgressEvent(
        state: Int,
        downloadURL: String,
        progress: Float? = null,
        id: String? = null
    ) {
        val jsonObject = JsonObject()
        val progressObject = JsonObject()
        progressObject.addProperty("state", state)
        progressObject.addProperty("url", downloadURL)
        if (progress != null) {
            progressObject.addProperty("progress", progress.toDouble())
        }
        id?.let {
            progressObject.addProperty("id", id)
        }
        jsonObject.add("progress", progressObject)

        val offlineDownloadProgressSocketEvent = OfflineDownloadProgressSocketEvent(jsonObject)
        if (eventBus != null) {
            eventBus!!.send(offlineDownloadProgressSocketEvent)
        }
    }
}
