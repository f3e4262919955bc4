/*
 * Holds the state and requests for adding a YouTube video as a resource, either to a course or to
 * a batch's resources. `fetchYoutubeItem` looks up the video by id, formats its duration and
 * caches the first result in `youtubeItem`. `addResource` then builds its request from that cached
 * item, `parentFolderId` and the selected `tags`, so the lookup should succeed first or the title,
 * thumbnail and duration go out as null. Each request posts loading and then success or error to
 * its own LiveData, with subscriptions held in `compositeDisposable`. Errors go to
 * `baseView.handleError` with an API tag, and `openWebPage` replays the request that tag names.
 */
package ui.resources

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.freeresources.TagsListModel
import co.valmera.app.data.model.resources.AddBatchVideoResponseModel
import co.valmera.app.data.model.resources.YoutubeItem
import co.valmera.app.data.model.resources.YoutubeItemModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseController
import co.valmera.app.ui.common.appSharability.data.AppSharingData
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyFormatter
import co.valmera.app.utils.DateUtils2
import app.ui.base.Resource
import app.ui.base.UserSessionView
import app.network.api.ApiDelegate
import io.reactivex.Observable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import scheduler.SchedulerProvider
import java.util.Calendar
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class ResourceViewModel @Inject constructor(
    val dataManager: ApiDelegate,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val baseView: BaseController
) : ViewModel(), UserSessionView by baseView {

    /**
     * Only its batchCode is read, and only on the non-course path of `addResource`.
     */
    var batch: BatchBaseModel? = null
    /**
     * Assigned only when a lookup returns at least one item; read by `buildResourceRequest`.
     */
    var youtubeItem: YoutubeItem? = null

    init {
        baseView.attachView(this)
    }

    /**
     * Sent unchanged as "parentFolderId" in the add request, so it is -1 unless the caller sets
     * it.
     */
    var parentFolderId: Int = -1
    /**
     * Chooses between `addBatchVideo` (true) and `addBatchResources` (false) in `addResource`.
     */
    var isCourseResource: Boolean = false
    /**
     * Holds every tag with its `isSelected` flag; the two helpers below read only the selected
     * ones.
     */
    var tags = ArrayList<NameId>()
    var isPublic: Boolean? = true

    private val youtubeItemLiveData = MutableLiveData<Resource<YoutubeItem>>()
    private val shareabilityLiveData = MutableLiveData<Resource<AppSharingData?>>()
    private val tagsLiveData = MutableLiveData<Resource<ArrayList<NameId>>>()

    /**
     * For example, tags with ids 3 (selected), 5 (not selected) and 8 (selected) give [3, 8]; if
     * none are selected the array is empty.
     */
    fun getSelectedTagIds(): JsonArray {
        val tagArray = JsonArray()
        tags.forEach {
            if (it.isSelected) tagArray.add(it.id)
        }
        return tagArray
    }

    /**
     * With "Math" and "Algebra" selected the result is "Math, Algebra"; it is an empty string when
     * nothing is selected, and the index from forEachIndexed is ignored.
     */
    fun getTagsText(): String {
        val tempTagBuilder = StringBuilder()
        tags.forEachIndexed { _, nameId ->
            if (nameId.isSelected)
                if (tempTagBuilder.isEmpty())
                    tempTagBuilder.append(nameId.name)
                else tempTagBuilder.append(", ").append(nameId.name)
        }
        return tempTagBuilder.toString()
    }

    /**
     * A null id sends a null body; the result is delivered on the UI scheduler.
     */
    fun fetchYoutubeItem(itemId: String?) {
        youtubeItemLiveData.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager
                .checkYoutube(dataManager.getBaseUrl(), itemId?.let { buildIdRequest(it) })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        onYoutubeItemLoaded(it)
                    }, {
                        onYoutubeItemError(it)
                    }
                )
        )
    }

    /**
     * Only the first item is used, and its duration is reformatted in place before posting, so
     * both the LiveData value and `youtubeItem` hold the formatted duration. A missing items block
     * or an empty list posts the invalid-link error and leaves `youtubeItem` unchanged.
     */
    private fun onYoutubeItemLoaded(response: YoutubeItemModel) {
        if (response.items != null) {
            if (response.items.youtubeItems != null && response.items.youtubeItems.size > 0 && response.items.youtubeItems[0] != null) {
                response.items.youtubeItems[0]?.contentDetails?.let {
                    response.items.youtubeItems[0].contentDetails.duration =
                        formatDuration(response.items.youtubeItems[0].contentDetails.duration)
                }
                youtubeItemLiveData.setValue(Resource.success(response.items.youtubeItems[0]))
                youtubeItem = response.items.youtubeItems[0]
            } else {
                youtubeItemLiveData.setValue(Resource.error(Error(ValmeraApplication.context.getString(R.string.invalid_video_link_url))))
            }
        } else {
            youtubeItemLiveData.setValue(Resource.error(Error(ValmeraApplication.context.getString(R.string.invalid_video_link_url))))
        }
    }

    /**
     * A non-Retrofit failure posts an error with a null message and passes a null exception to
     * handleError. Its tag is not one that `openWebPage` replays.
     */
    private fun onYoutubeItemError(throwable: Throwable) {
        val e = if (throwable is RetrofitException) throwable else null
        youtubeItemLiveData.setValue(Resource.error(Error(e?.getErrorMessage())))
        handleError(e, null, "API_YOUTUBE_TYPES")
    }

    fun getYouTubeItem(): LiveData<Resource<YoutubeItem>> = youtubeItemLiveData

    fun buildIdRequest(key: String): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", key)
        return jsonObject
    }

    // Shortens an HH:mm:ss value by leaving out zero hours and zero minutes
    fun formatTime(time: String): String {
        // Hour and minute parts are kept only when non-zero, so "00:05:07" gives "05:07" and
        // "00:00:09" gives "09"; the all-zero case would give "00" and is widened to "00:00"
        // below.
        val date = DateUtils2.parseDate(time, "HH:mm:ss")
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        var disText: String = ""

        if (calendar.get(Calendar.HOUR_OF_DAY) != 0)
            disText += "${DateUtils2.formatTwoDigits(calendar.get(Calendar.HOUR_OF_DAY).toString())}:"
        if (calendar.get(Calendar.MINUTE) != 0)
            disText += "${DateUtils2.formatTwoDigits(calendar.get(Calendar.MINUTE).toString())}:"
        disText += DateUtils2.formatTwoDigits(calendar.get(Calendar.SECOND).toString())

        if (disText == "00") disText = "00:00"
        return disText
    }

    /**
     * The nullable result is what `onYoutubeItemLoaded` stores as the item's duration.
     */
    fun formatDuration(duration: String): String? {
        return CurrencyFormatter.getInstance().convertDuration(duration)
    }

    /**
     * A null driveId sends a null body, and a null `batch` sends a null batchCode on the batch
     * path.
     */
    fun addResource(driveId: String?) {
        shareabilityLiveData.setValue(Resource.loading())

        val addResourceSingle: Observable<AddBatchVideoResponseModel>
        addResourceSingle = if (isCourseResource)
            dataManager.addBatchVideo(
                dataManager.getBaseUrl(),
                driveId?.let { buildResourceRequest(it) }
            )
        else dataManager.addBatchResources(
            dataManager.getBaseUrl(),
            batch?.batchCode, driveId?.let { buildResourceRequest(it) }
        )

        compositeDisposable.add(
            addResourceSingle
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        onShareabilityLoaded(it)
                    }, {
                        onShareabilityError(driveId, it)
                    }
                )
        )
    }

    /**
     * When `data` is null nothing is posted, so observers keep seeing the loading state.
     */
    private fun onShareabilityLoaded(response: AddBatchVideoResponseModel) {
        response.data?.let {
            shareabilityLiveData.setValue(Resource.success(it.shareabilityData))
        }
    }

    /**
     * The drive id is kept under "param_url" so `openWebPage` can repeat `addResource` with the
     * same id; only Retrofit errors reach handleError, but an error is posted in every case.
     */
    private fun onShareabilityError(driveId: String?, throwable: Throwable) {
        val bundle = Bundle()
        val e = if (throwable is RetrofitException) throwable else null
        bundle.putString("param_url", driveId)
        if (throwable is RetrofitException)
            handleError(e, bundle, "Add_Resource_API")

        shareabilityLiveData.setValue(Resource.error(Error(e?.getErrorMessage())))
    }

    fun getShareability(): LiveData<Resource<AppSharingData?>> = shareabilityLiveData

    /**
     * Title, thumbnail, duration and type come from the cached `youtubeItem`; the type is the live
     * value only when liveBroadcastContent matches LIVE, and otherwise it is the hosted value.
     */
    fun buildResourceRequest(driveId: String): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("title", youtubeItem?.snippet?.title)
        jsonObject.addProperty("url", driveId)
        jsonObject.addProperty("thumbnailUrl", youtubeItem?.snippet?.thumbnails?.mediumVal?.url)
        jsonObject.addProperty("key", DateUtils2.extractKey(driveId))
        jsonObject.addProperty("parentFolderId", parentFolderId)
        jsonObject.addProperty(
            "type",
            if (youtubeItem?.snippet?.liveBroadcastContent == YoutubeItem.LIVE_VIDEO_OPTIONS.LIVE.value)
                AppConstants.YoutubeType.YOUTUBE_LIVE.value else AppConstants.YoutubeType.YOUTUBE_HOSTED.value
        )
        jsonObject.addProperty("duration", youtubeItem?.contentDetails?.duration)
        val tagIds = getSelectedTagIds()
        // The "tags" key is left out entirely when no tag is selected.
        if (tagIds.size() > 0) jsonObject.add("tags", tagIds)
        return jsonObject
    }

    /**
     * Posts loading first, and the tag list or an error replaces it when the request finishes.
     */
    fun fetchTags() {
        tagsLiveData.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getTags(dataManager?.getBaseUrl(), AppConstants.YesNo.YES.value, null, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        onTagsLoaded(it)
                    }, {
                        onTagsError(it)
                    }
                )
        )
    }

    private fun onTagsLoaded(response: TagsListModel) {
        // The list is posted as received; it is not merged into `tags`.
        tagsLiveData.setValue(Resource.success(response.tagsList.list))
    }

    /**
     * As with adding a resource, only Retrofit errors go to handleError, and the error state is
     * posted either way.
     */
    private fun onTagsError(throwable: Throwable) {
        val e = if (throwable is RetrofitException) throwable else null
        if (throwable is RetrofitException)
            handleError(e, null, "Get_Tags_API")

        tagsLiveData.setValue(Resource.error(Error(e?.getErrorMessage())))
    }

    fun getTags(): LiveData<Resource<ArrayList<NameId>>> = tagsLiveData

    // Repeats the request that the given apiTag belongs to
    override fun openWebPage(params: Bundle?, apiTag: String?) {
        // The tags match those passed to handleError in `onShareabilityError` and `onTagsError`;
        // any other tag, including the YouTube lookup's, is ignored.
        if (apiTag == "Add_Resource_API")
            addResource(params?.getString("param_url"))
        else if (apiTag == "Get_Tags_API") fetchTags()
    }

    override fun handleError(e: RetrofitException?, bundle: Bundle?, apiTag: String?) {
        baseView.handleError(e, bundle, apiTag)
    }

    override fun isBatchSelected(): Boolean = baseView.isBatchSelected()
}
