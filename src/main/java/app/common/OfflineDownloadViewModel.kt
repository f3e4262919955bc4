/*
 * Supplies offline download state as LiveData. Download-progress socket events are posted to
 * getProgress. loadCourseContent merges server-confirmed downloaded content with the download
 * manager's current downloads and the tracker's pending queue into one JSON array for
 * getDownloads. refreshToken posts a token JSON string to getJsonString after it succeeds. Every
 * Rx subscription goes into the injected CompositeDisposable, and UserSessionView behaviour not
 * overridden here is delegated to the injected BaseController.
 */
package app.common

import android.net.Uri
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.exoplayer.offline.DownloadManager
import app.di.payment.toDownloadEntry
import app.di.payment.toDownloadMap
import app.di.payment.toQueuedDownloadMap
import app.network.api.ApiDelegate
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.chatV2.events.OfflineDownloadProgressSocketEvent
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.BaseController
import co.valmera.app.ui.common.offline.manager.OfflineManager
import co.valmera.app.utils.AppConstants
import java.util.Queue
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.ui.base.UserSessionView
import scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class OfflineDownloadViewModel @Inject constructor(
    private val dataManager: ApiDelegate,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseController
) : ViewModel(), UserSessionView by base {

    /**
     * LiveData holding the access token JSON built after a token refresh
     */
    private val tokenJson: MutableLiveData<String?> = MutableLiveData(null)


    private val progressData = MutableLiveData<JsonObject?>(null)
    private val progress: LiveData<JsonObject?> = progressData
    private val downloadsData: MutableLiveData<JsonArray?> = MutableLiveData(null)
    private val downloads: LiveData<JsonArray?> = downloadsData
    private var job = SupervisorJob()
    private var scope = CoroutineScope(Dispatchers.Main + job)
    private val downloadTracker: OfflineManager
    private val downloadManager: DownloadManager

    private var refreshing = false

    /**
     * The application must be the app's own Application subclass, or these casts throw
     * ClassCastException while the view model is built. The download manager and tracker are read
     * once and kept for the view model's life.
     */
    init {
        val application = base.application as ValmeraApplication
        downloadManager = application.downloadManager
        val application1 = base.application as ValmeraApplication
        downloadTracker = application1.downloadTracker
        compositeDisposable.add(
            (base.application as ValmeraApplication).socketEvents.toObservable()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribe({
                    // Runs on the io scheduler, so postValue is needed rather than setValue. Every
                    // other socket event type is ignored, and a stream error is only printed,
                    // which ends this subscription.
                    if (it is OfflineDownloadProgressSocketEvent) {
                        progressData.postValue(it.response)
                    }
                }, {
                    it.printStackTrace()
                })
        )
    }

    /**
     * Mutates and returns the same array. It appends every download the DownloadManager currently
     * holds, then each queued Triple, after whatever the caller already added. Example: two server
     * items, one active download and one queued entry give four elements.
     */
    fun appendDownloads(jsonArray: JsonArray, downloadQueue: Queue<Triple<String, Uri, String>>): JsonArray {
        downloadManager.currentDownloads.forEach {
            jsonArray.add(it.toDownloadMap())
        }
        downloadQueue.forEach {
            jsonArray.add(it.toQueuedDownloadMap())
        }
        return jsonArray
    }

    /**
     * Nests the fields under an outer key progress, e.g.
     * {"progress":{"url":..,"state":2,"progress":50.0,"id":7}}. Progress is stored as a double,
     * the same numeric form loadCourseContent writes.
     */
    fun buildProgressJson(id: Int, url: String?, state: Int, progress: Int): JsonObject {
        return JsonObject().apply {
            add("progress", JsonObject().apply {
                addProperty("url", url)
                addProperty("state", state)
                addProperty("progress", progress.toDouble())
                addProperty("id", id)
            })
        }
    }

    fun getJsonString(): LiveData<String?> = tokenJson

    fun getProgress(): LiveData<JsonObject?> = progress

    fun getDownloads() = downloads

    fun buildRefreshTokenRequest(): JsonObject {
        val json = JsonObject()
        json.addProperty("refreshToken", dataManager.getRefreshToken())
        json.addProperty("orgId", base.orgId)
        return json
    }

    /**
     * On success it stores the new token and its expiry, then posts buildAccessTokenJson for
     * getJsonString observers. Nothing is posted to tokenJson on failure.
     */
    fun refreshToken() {
        compositeDisposable.add(
            dataManager.refreshAccessTokenModel(
                buildRefreshTokenRequest()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    dataManager.setAccessToken(it.authToken.token)
                    dataManager.setLastSync(it.authToken.tokenExpiryTime)
                    tokenJson.postValue(buildAccessTokenJson())
                }, {
                    setLoadingVisible(true)
                })
        )
    }

    fun isRefreshing(): Boolean{
        return refreshing
    }

    override fun setRefreshing(isRefreshing:Boolean){
        refreshing = isRefreshing
    }

     /**
      * Null becomes an empty string. Otherwise every {hash} occurrence is replaced, and getBaseUrl
      * must be non-null when a placeholder is present or the !! throws.
      */
     fun replaceHashPlaceholder(url: String?): String {
        if (url == null) return ""
        if (url.contains("{hash}")) {
            return url.replace("{hash}", dataManager.getBaseUrl()!!)
        }
        return url
    }

    /**
     * The result and any error are both discarded. Build.MODEL supplies the device name.
     */
    fun logContentView(courseId: Int, contentId: Int, contentType: Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("courseId", courseId)
        jsonObject.addProperty("contentId", contentId)
        jsonObject.addProperty("deviceName", Build.MODEL)
        jsonObject.addProperty("contentType", contentType)
        compositeDisposable.add(
            dataManager.addOfflineContent(dataManager.getBaseUrl(), jsonObject)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({}, {})
        )
    }

    fun getDataManager() = dataManager

    fun removeDownload(id: String) {
        dataManager.releaseSession(id)
    }

    fun getDownloadStatus(id: String) = dataManager.getContentCount(id)

    fun saveContent(contentBaseModel: ContentBaseModel, filePath: String? = null) {
        val item = contentBaseModel.toDownloadEntry()
        filePath?.let {
            item.filePath = it
            item.contentType = AppConstants.ContentType.DOCUMENT.value.toString()
            item.isAllowOutSideAppPdfDownload = contentBaseModel.isAllowOutSideAppPdfDownload
            item.isPdfEncrypted = contentBaseModel.isPDFEncrypted
        }
        dataManager.saveContentItem(item)
    }

    fun buildAccessTokenJson(): String {
        val json = JsonObject()
        json.addProperty("accessToken", dataManager.getBaseUrl())
        return json.toString()
    }

    /**
     * Requests course contents with the fixed argument 3 and marks each returned item as already
     * downloaded at 100, then appends live and queued downloads. On error the server items are
     * missing, but local downloads are still posted, so observers get a list either way.
     */
    fun loadCourseContent(courseId: String) {
        var downloads = JsonArray()
        compositeDisposable.add(
            dataManager.getCourseContents(courseId, 3)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    it.forEach { content ->
                        downloads.add(JsonObject().apply {
                            addProperty("id", content.id)
                            addProperty("url", content.url)
                            addProperty("state", AppConstants.DownloadState.FILE_ALREADY_DOWNLOADED.state)
                            addProperty("contentType", content.contentType)
                            addProperty("progress",  100.00)
                        })
                    }
                    downloads = appendDownloads(downloads, downloadTracker.queue)
                    downloadsData.postValue(downloads)
                }, {
                    downloads = appendDownloads(downloads, downloadTracker.queue)
                    downloadsData.postValue(downloads)
                })
        )
    }

}
