/*
 * Backs a screen that lists a batch's folders and videos. It runs paged fetches, tag filtering,
 * debounced search, renames, deletes and visibility changes through ApiDelegate, and publishes
 * each outcome as a Resource on its own LiveData. Each request posts loading, runs on the io
 * scheduler, is delivered on the ui scheduler, then posts success or error. Failures go to
 * handleError with a flag, and openWebPage maps that flag back to the method that issues the call
 * again. Paging state, tags, sort and search query are shared by all fetches, offset returns to 0
 * only through reset, and every subscription is held in one CompositeDisposable.
 */
package app.resources.batch

import android.app.Application
import android.os.Bundle
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.ui.base.Resource
import app.ui.base.RetrofitError
import app.ui.base.UserSessionView
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel
import co.valmera.app.data.model.resources.ResourceRenameModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseController
import co.valmera.app.ui.common.appSharability.data.AppSharingData
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyFormatter
import co.valmera.app.utils.DateUtils2
import app.network.api.ApiDelegate
import events.BatchCodeChangedEvent
import extensions.base64Encode
import extensions.isNotEmpty
import extensions.isNotInvalidInt
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import com.google.gson.JsonArray
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Implements UserSessionView by delegating to base, so calls such as handleError and getHelpVideos
 * that are not written here are forwarded to it. openWebPage is overridden here to re-issue
 * operations by flag.
 */
class BatchResourceViewModel @Inject constructor(
    private val dataManager: ApiDelegate,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseController,
    private val application: Application,
) : ViewModel(), UserSessionView by base {

    /**
     * Each LiveData below carries one kind of operation; the Mutable fields are written only
     * inside this class and are exposed read-only by the getters further down.
     */
    private val resourcesResult = MutableLiveData<Resource<FreeResourceV2ApiModel>>()
    private val resourceDeleteResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val searchChanged = MutableLiveData<Boolean>()
    private val renameResult = MutableLiveData<Resource<ResourceRenameModel>>()
    private val tagsResult = MutableLiveData<Resource<ArrayList<NameId>>>()
    /**
     * On success this holds the isActive value that was requested, not a value read from the
     * response.
     */
    private val visibilityResult = MutableLiveData<Resource<Boolean>>()
    /**
     * Shared by deleteBatchFolder and deleteFolder, so an observer receives the same Boolean
     * success for either kind of folder deletion.
     */
    private val folderDeleteResult = MutableLiveData<Resource<Boolean>>()

    /**
     * Created on first use; observeSearch in init makes that first use during construction, so the
     * subscriber and every sender share this one subject.
     */
    private val searchSubject: Lazy<PublishSubject<String>> = lazy {
        PublishSubject.create<String>()
    }

    /**
     * Its batchCode scopes most requests; while it is null a null or empty code is sent, and
     * observeBatchCode can overwrite the code in place.
     */
    private var batch: BatchBaseModel? = null
    /**
     * Folder whose contents the fetches list; 0 until setParentFolderId is called.
     */
    private var parentFolderId = 0
    /**
     * Full tag list with isSelected flags; buildTagsParam reads it and mergeSelectedTags replaces
     * it.
     */
    private var tags = ArrayList<NameId>()

    /**
     * Last debounced search text, set only by observeSearch and sent as search by buildQuery.
     */
    private var searchQuery: String? = null

    private var helpVideo: HelpVideoData? = null
    private var isDirty = false
    private var sortBy: String? = null
    /**
     * Switches endpoints: deleteResources, fetchTags and fetchFreeResources branch on it, and
     * observeBatchCode leaves the batch code untouched when it is true.
     */
    private var isCoOwner = false
    private var coownerSettings: BatchCoownerSettings? = null
    private var isActive = true
    private var totalResources = 0

    /**
     * isFetching is true from the start of a fetch until its success or error callback; hasMore is
     * true when the last page came back full.
     */
    private var isFetching: Boolean = false
    private var hasMore: Boolean = false

    /**
     * Counts items already requested and grows by pageSize after each full page; only reset puts
     * it back to 0, and reset also sets pageSize to 20 again.
     */
    private var offset = 0
    private var pageSize = 20
    /**
     * Replaced with the shareability data of the latest response by fetchStudentResources and
     * fetchFreeResources.
     */
    private var sharingData: AppSharingData? = null

    /**
     * attachView(this) runs before loadHelpVideo, which reads getHelpVideos through the delegation
     * to base; the search and event-bus subscriptions both go into compositeDisposable.
     */
    init {
        base.attachView(this)
        observeSearch()
        loadHelpVideo()
        observeBatchCode()
    }

    fun setBatch(batch: BatchBaseModel?) {
        this.batch = batch
    }

    /**
     * Changes whether one item in the current batch is shown. On failure videoId and isActive are
     * saved under the keys that openWebPage reads back for API_ACTIVE_INACTIVE.
     */
    fun updateVisibility(videoId: Int, isActive: Boolean) {
        visibilityResult.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.updateBatchResource(dataManager.getBaseUrl(), batch?.batchCode, videoId, visibilityBody(isActive))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    visibilityResult.setValue(Resource.success(isActive))
                }, {
                    // A failure that is not a RetrofitException becomes null here, and
                    // RetrofitError and handleError receive that null.
                    val error = it as? RetrofitException
                    visibilityResult.setValue(Resource.error(RetrofitError(error)))
                    val bundle = Bundle().apply {
                        putInt(PARAM_VIDEO_ID, videoId)
                        putBoolean(PARAM_ACTIVE_INACTIVE, isActive)
                    }

                    handleError(error, bundle, API_ACTIVE_INACTIVE)
                })
        )
    }

    /**
     * Deletes a folder inside the current batch through deleteResources with a folderIdColl body;
     * an absent base URL or batch code is sent as an empty string.
     */
    fun deleteBatchFolder(folderId: Int) {
        folderDeleteResult.setValue(Resource.loading())
        // If building or subscribing throws, the trace is printed and folderDeleteResult keeps its
        // loading value.
        try {
            compositeDisposable.add(
                (dataManager.deleteResources(dataManager.getBaseUrl().orEmpty(), batch?.batchCode.orEmpty(), folderIdBody(folderId)!!)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        folderDeleteResult.setValue(Resource.success(true))
                    }, {
                        val bundle = Bundle().apply {
                            putInt(PARAM_FOLDER_ID, folderId)
                        }
                        folderDeleteResult.setValue(Resource.error(RetrofitError(it as? RetrofitException)))
                        handleError(it as? RetrofitException, bundle, API_DELETE_BATCH_RESOURCE_FOLDER)
                    }))
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes the latest text only after 750 ms with no newer value, so typing "abc" quickly yields
     * one update with "abc" rather than three. Delivery is moved to the main thread because
     * LiveData.setValue must run there.
     */
    fun observeSearch() {
        compositeDisposable.add(
            getSearchPublisher().debounce(750L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    searchQuery = it
                    // Only signals that searchQuery changed; observers read the new text through
                    // getSearchQuery.
                    searchChanged.setValue(true)
                }, Throwable::printStackTrace)
        )
    }

    fun setParentFolderId(folderId: Int) {
        this.parentFolderId = folderId
    }

    /**
     * Keeps the first non-null help video whose type equals the ADD_BATCH_MATERIAL value; if none
     * matches, or getHelpVideos returns null, helpVideo stays null.
     */
    fun loadHelpVideo() {
            for(video in getHelpVideos() ?: emptyList()) {
                if(video != null && video.type == AppConstants.HelpVideoType.ADD_BATCH_MATERIAL.value) {
                    helpVideo = video
                    return
                }
            }
    }

    /**
     * Listens on the application-wide event bus for BatchCodeChangedEvent and writes the new code
     * into the current batch, with an absent code becoming empty. Co-owners keep their code, and
     * nothing changes while batch is null. The cast requires the Application to be a
     * ValmeraApplication.
     */
    fun observeBatchCode() {
        compositeDisposable.add(
            (application as ValmeraApplication).appComponent().eventBus().subscribe {
                if (it is BatchCodeChangedEvent) {
                    if (!isCoOwner) batch?.batchCode = it.batchCode.orEmpty()
                }
            }
        )
    }

    /**
     * Once disposed, a CompositeDisposable disposes anything added later at once, so requests
     * started after onCleared deliver no results.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    fun setSortBy(sortBy: String?) {
        this.sortBy = sortBy
    }

    fun setTotalResources(total: Int) {
        totalResources = total
    }

    /**
     * Renames through updateResource with a name body. Success carries the new name, the server
     * message and the list position, so the caller can update that one row. handleError runs only
     * when the failure is a RetrofitException.
     */
    fun renameBatchResource(videoId: Int, updatedName: String, position: Int) {
        renameResult.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.updateResource(dataManager.getBaseUrl(), videoId, renameBody(updatedName))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    renameResult.setValue(Resource.success(ResourceRenameModel(updatedName, it.message, position)))
                }, {
                    val error = it as? RetrofitException
                    renameResult.setValue(Resource.error(RetrofitError(error)))
                    val bundle = Bundle().apply {
                        putInt(PARAM_VIDEO_ID, videoId)
                        putInt(PARAM_ITEM_POSITION, position)
                        putString(PARAM_RESOURCE_NAME, updatedName)
                    }
                    error?.let { handleError(it, null, API_RENAME_BATCH_RESOURCE) }
                })
        )
    }

    fun setDirty(isDirty: Boolean) {
        this.isDirty = isDirty
    }

    fun setCoOwner(coOwner: Boolean) {
        isCoOwner = coOwner
    }

    fun setCoownerSettings(settings: BatchCoownerSettings?) {
        coownerSettings = settings
    }

    fun setActive(active: Boolean) {
        isActive = active
    }

    /**
     * b picks the endpoint: true calls deleteVideoFolders and false calls deleteFolders. Both send
     * the one-element folderIdColl body and report to folderDeleteResult. b is stored in the error
     * bundle so the API_DELETE_FOLDER branch of openWebPage picks the same endpoint again.
     */
    fun deleteFolder(folderId: Int, b: Boolean) {
        folderDeleteResult.setValue(Resource.loading())
        compositeDisposable.add(
            if (b) {
                (dataManager.deleteVideoFolders(dataManager.getBaseUrl(), folderIdBody(folderId)))
            } else {
                (dataManager.deleteFolders(dataManager.getBaseUrl(), folderIdBody(folderId)))
            }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    folderDeleteResult.setValue(Resource.success(true))
                }, {
                    val error = it as? RetrofitException
                    folderDeleteResult.setValue(Resource.error(RetrofitError(error)))
                    val bundle = Bundle().apply {
                        putInt(PARAM_FOLDER_ID, folderId)
                        putBoolean(PARAM_IS_VIDEO_RESOURCE, b)
                    }
                    handleError(error, bundle, API_DELETE_FOLDER)
                })
        )
    }

    /**
     * Same flow as renameBatchResource, but calls updateVideo with a title body and tags failures
     * with API_RENAME_FREE_RESOURCE.
     */
    fun renameFreeResource(videoId: Int, updatedName: String, position: Int) {
        renameResult.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.updateVideo(dataManager.getBaseUrl(), videoId, titleBody(updatedName))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    renameResult.setValue(Resource.success(ResourceRenameModel(updatedName, it.message, position)))
                }, {
                    val error = it as? RetrofitException
                    renameResult.setValue(Resource.error(RetrofitError(error)))
                    val bundle = Bundle().apply {
                        putInt(PARAM_VIDEO_ID, videoId)
                        putInt(PARAM_ITEM_POSITION, position)
                        putString(PARAM_RESOURCE_NAME, updatedName)
                    }
                    error?.let { handleError(it, null, API_RENAME_FREE_RESOURCE) }
                })
        )
    }

    /**
     * Co-owners delete by id through deleteVideos with a videosIdColl body that carries no batch
     * code. Others delete through deleteBatchResource, scoped to the batch code. Both branches
     * post the raw BaseResponseModel and share the DELETE_RESOURCES_API flag.
     */
    fun deleteResources(videoId: Int) {
        resourceDeleteResult.setValue(Resource.loading())
        compositeDisposable.add(
            if (isCoOwner) {
                dataManager.deleteVideos(dataManager.getBaseUrl(), videosIdBody(videoId))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        resourceDeleteResult.setValue(Resource.success(it))
                    }, {
                        val error = it as? RetrofitException
                        resourceDeleteResult.setValue(Resource.error(RetrofitError(error)))
                        val bundle = Bundle().apply {
                            putInt(PARAM_VIDEO_ID, videoId)
                        }
                        handleError(error, bundle, DELETE_RESOURCES_API)
                    })
            } else {
                dataManager.deleteBatchResource(dataManager.getBaseUrl().orEmpty(), batch?.batchCode.orEmpty(), videoId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        resourceDeleteResult.setValue(Resource.success(it))
                    }, {
                        val error = it as? RetrofitException
                        resourceDeleteResult.setValue(Resource.error(RetrofitError(error)))
                        val bundle = Bundle().apply {
                            putInt(PARAM_VIDEO_ID, videoId)
                        }
                        handleError(error, bundle, DELETE_RESOURCES_API)
                    })
            }
        )
    }

    /**
     * Stores the caller's list itself, so later changes to that list or its items show up in
     * buildTagsParam.
     */
    fun setTags(tagsList: ArrayList<NameId>) {
        tags = tagsList
    }

    /**
     * Loads one page of the folder's contents for the batch. It sends the selected tags, pageSize,
     * offset, sortBy and searchQuery through buildQuery, with -1 as studentId.
     */
    fun fetchBatchResources() {
        isFetching = true
        resourcesResult.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.addResourcesV2(dataManager.getBaseUrl(), batch?.batchCode, parentFolderId, buildQuery(buildTagsParam(), pageSize, offset, sortBy, searchQuery, -1))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    isFetching = false
                    // Folders and videos count together against pageSize. With pageSize 20, a page
                    // of 12 folders plus 8 videos makes 20, so hasMore becomes true and offset
                    // goes from 0 to 20. A later page of 5 items sets hasMore to false and leaves
                    // offset at 20.
                    val size = (it.data?.folders?.size ?: 0) + (it.data?.videos?.size ?: 0)
                    if (size < pageSize) {
                        hasMore = false
                    } else {
                        hasMore = true
                        offset += pageSize
                    }
                    resourcesResult.setValue(Resource.success(it))
                }, {
                    isFetching = false
                    val error = it as? RetrofitException
                    resourcesResult.setValue(Resource.error(RetrofitError(error)))
                    // These values are saved for handleError, but the GET_BATCH_RESOURCES_API
                    // branch of openWebPage does not read them and fetches again with the current
                    // fields.
                    val bundle = Bundle().apply {
                        putString(PARAM_PARENT_FOLDER_ID, parentFolderId.toString())
                        putString(PARAM_BATCH_ID, batch?.batchCode)
                    }
                    handleError(error, bundle, GET_BATCH_RESOURCES_API)
                })
        )
    }

    /**
     * Same paging as fetchBatchResources against addStudentResources; it also stores the
     * response's shareability data for getSharingData.
     */
    fun fetchStudentResources() {
        isFetching = true
        resourcesResult.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.addStudentResources(dataManager.getBaseUrl(), batch?.batchCode, parentFolderId, buildQuery(buildTagsParam(), pageSize, offset, sortBy, searchQuery, -1))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    isFetching = false
                    this.sharingData = it.data?.shareabilityDialogData
                    val size = (it.data?.folders?.size ?: 0) + (it.data?.videos?.size ?: 0)
                    if (size < pageSize) {
                        hasMore = false
                    } else {
                        hasMore = true
                        offset += pageSize
                    }
                    resourcesResult.setValue(Resource.success(it))
                }, {
                    isFetching = false
                    val error = it as? RetrofitException
                    resourcesResult.setValue(Resource.error(RetrofitError(error)))
                    val bundle = Bundle().apply {
                        putString(PARAM_PARENT_FOLDER_ID, parentFolderId.toString())
                        putString(PARAM_BATCH_ID, batch?.batchCode)
                    }
                    handleError(error, bundle, GET_BATCH_RESOURCES_API_FOR_STUDENT)
                })
        )
    }

    /**
     * Replaces tags with the incoming list while carrying over selection: an incoming tag is
     * marked selected when a tag with the same id was selected before. Tags absent from the new
     * list are dropped, and a null list leaves tags unchanged.
     */
    fun mergeSelectedTags(tagList: java.util.ArrayList<NameId>?) {
        tagList?.let {
            // Keyed by id, a repeated id keeps only its last tag, and valueAt walks keys in
            // ascending order, so the merged list is sorted by id. For example, incoming ids 9, 3,
            // 9 give a list of 3 and the second 9.
            val selectedTagsSet = SparseArray<NameId>()
            for (selectedTag in it) {
                selectedTagsSet.put(selectedTag.id, selectedTag)
            }
            val mergedTagsList = arrayListOf<NameId>()

            // Keep the selection state of tags that were already selected
            tags.forEach { existing ->
                if (existing.isSelected) {
                    val inSelectedList = selectedTagsSet.get(existing.id, null)
                    // setIsSelected changes the incoming object itself, so the list that fetchTags
                    // posts carries the same flags.
                    inSelectedList?.let { selected ->
                        selected.setIsSelected(true)
                    }
                }
            }

            for (i in 0 until selectedTagsSet.size()) {
                val value = selectedTagsSet.valueAt(i)
                value?.let { mergedTagsList.add(it) }
            }

            setTags(mergedTagsList)
        }
    }

    // Comma-separated ids of the selected tags, or null when no tags are loaded
    fun buildTagsParam(): String? {
        // For example, tags with id 3 selected, 5 unselected and 9 selected give "3,9". A
        // non-empty list with nothing selected gives an empty string rather than null.
        if (tags.isNotEmpty()) {
            val stringBuilder = StringBuilder()
            for (t in tags) {
                if (t.isSelected) {
                    if (stringBuilder.isEmpty()) stringBuilder.append(t.id)
                    else stringBuilder.append(",").append(t.id)
                }
            }
            return stringBuilder.toString()
        }
        return null
    }

    /**
     * Issues a request only for co-owners, listing the folder through addVideosToFolder without a
     * batch code. Paging and sharingData change only when the response has data; a response
     * without data still posts success.
     */
    fun fetchFreeResources() {
        isFetching = true
        if(isCoOwner) {
            resourcesResult.setValue(Resource.loading())
            compositeDisposable.add(
                dataManager.addVideosToFolder(dataManager.getBaseUrl().orEmpty(), parentFolderId, buildQuery(buildTagsParam(), pageSize, offset, sortBy, searchQuery, -1))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        isFetching = false
                        it.data?.let { data ->
                            this.sharingData = data.shareabilityDialogData
                            val size = (data.folders?.size ?: 0) + (data.videos?.size ?: 0)
                            if (size < pageSize) {
                                hasMore = false
                            } else {
                                hasMore = true
                                offset += pageSize
                            }
                        }
                        resourcesResult.setValue(Resource.success(it))
                    }, {
                        isFetching = false
                        val error = it as? RetrofitException
                        resourcesResult.setValue(Resource.error(RetrofitError(error)))
                        val bundle = Bundle().apply {
                            // parentFolderId is stored with putSerializable here, unlike the
                            // string form used by the batch fetches; the GET_FREE_RESOURCES_API
                            // branch of openWebPage does not read it.
                            putSerializable(PARAM_PARENT_FOLDER_ID, parentFolderId)
                        }
                        handleError(error, bundle, GET_FREE_RESOURCES_API)
                    })
            )
        }
    }

    /**
     * Co-owners send null as the second query value and others send the YES value, with the batch
     * code passed along. On success mergeSelectedTags runs before the list is posted, so observers
     * receive the same items that tags now holds, with selection carried over.
     */
    fun fetchTags() {
        tagsResult.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getTags(dataManager.getBaseUrl(), if (isCoOwner) null else AppConstants.YesNo.YES.value, batch?.batchCode, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    mergeSelectedTags(it.tagsList.list)
                    tagsResult.setValue(Resource.success(it.tagsList.list))
                }, {
                    val error = it as? RetrofitException
                    tagsResult.setValue(Resource.error(RetrofitError(error)))
                    handleError(error, null, GET_TAGS_API)
                })
        )
    }

    /**
     * Re-issues an operation from a flag and bundle in the form given to handleError. Each flag
     * matches one error callback, and the PARAM keys read back the arguments saved there. Fetch
     * and tag flags ignore the bundle and use the current fields. Nothing runs when data or flag
     * is null, or when the flag is unknown.
     */
    override fun openWebPage(data: Bundle?, flag: String?) {
        if (data != null && flag != null) {
            when (flag) {
                GET_FREE_RESOURCES_API -> {
                    fetchFreeResources()
                }
                GET_BATCH_RESOURCES_API_FOR_STUDENT -> {
                    fetchStudentResources()
                }
                GET_BATCH_RESOURCES_API -> {
                    fetchBatchResources()
                }
                GET_TAGS_API -> {
                    fetchTags()
                }
                API_RENAME_FREE_RESOURCE -> {
                    val videoId = data.getInt(PARAM_VIDEO_ID)
                    // Bundle.getInt yields 0 for an absent key, while getString followed by !!
                    // throws when the name is absent.
                    val updatedName = data.getString(PARAM_RESOURCE_NAME)!!
                    val position = data.getInt(PARAM_ITEM_POSITION)
                    renameFreeResource(videoId, updatedName, position)

                }
                API_RENAME_BATCH_RESOURCE -> {
                    val videoId = data.getInt(PARAM_VIDEO_ID)
                    val updatedName = data.getString(PARAM_RESOURCE_NAME)!!
                    val position = data.getInt(PARAM_ITEM_POSITION)
                    renameBatchResource(videoId, updatedName, position)
                }
                DELETE_RESOURCES_API -> {
                    val videoId = data.getInt(PARAM_VIDEO_ID)
                    deleteResources(videoId)
                }
                API_ACTIVE_INACTIVE -> {
                    val videoId = data.getInt(PARAM_VIDEO_ID)
                    val isActive = data.getBoolean(PARAM_ACTIVE_INACTIVE)
                    updateVisibility(videoId, isActive)
                }
                API_DELETE_BATCH_RESOURCE_FOLDER -> {
                    val folderId = data.getInt(PARAM_FOLDER_ID)
                    deleteBatchFolder(folderId)
                }
                API_DELETE_FOLDER -> {
                    val folderId = data.getInt(PARAM_FOLDER_ID)
                    val isVideo = data.getBoolean(PARAM_IS_VIDEO_RESOURCE)
                    deleteFolder(folderId, isVideo)
                }
                else -> {
                }
            }
        }
    }

    fun isActive(): Boolean {
        return isActive
    }

    fun isCoOwner(): Boolean {
        return isCoOwner
    }

    fun getCoownerSettings(): BatchCoownerSettings? {
        return coownerSettings
    }

    /**
     * The getters below expose each MutableLiveData as read-only LiveData.
     */
    fun getResourcesResult(): LiveData<Resource<FreeResourceV2ApiModel>> {
        return resourcesResult
    }

    fun getResourceDeleteResult(): LiveData<Resource<BaseResponseModel>> {
        return resourceDeleteResult
    }

    fun getSearchChanged(): LiveData<Boolean> {
        return searchChanged
    }

    fun getRenameResult(): LiveData<Resource<ResourceRenameModel>> {
        return renameResult
    }

    fun getTagsResult(): LiveData<Resource<ArrayList<NameId>>> {
        return tagsResult
    }

    /**
     * Returns the live list, not a copy; changes made through it show up in the next
     * buildTagsParam.
     */
    fun getTags(): ArrayList<NameId> {
        return tags
    }

    fun getTotalResources(): Int {
        return totalResources
    }

    fun getParentFolderId(): Int {
        return parentFolderId
    }

    fun getVisibilityResult(): LiveData<Resource<Boolean>> {
        return visibilityResult
    }

    fun getFolderDeleteResult(): LiveData<Resource<Boolean>> {
        return folderDeleteResult
    }

    /**
     * Senders call onNext on this subject; the values reach searchQuery only through the debounce
     * in observeSearch.
     */
    fun getSearchPublisher(): PublishSubject<String> {
        return searchSubject.value
    }

    fun isDirty(): Boolean {
        return isDirty
    }

    fun isFetching(): Boolean {
        return isFetching
    }

    fun hasMore(): Boolean {
        return hasMore
    }

    /**
     * Returns paging to the first page but keeps tags, searchQuery, sortBy and parentFolderId, so
     * the next fetch starts at offset 0 with the same filters.
     */
    fun reset() {
        pageSize = 20
        offset = 0
        hasMore = false
        isFetching = false
    }

    fun getBatch(): BatchBaseModel? {
        return batch
    }

    fun getHelpVideo(): HelpVideoData? {
        return helpVideo
    }

    fun getSearchQuery(): String? {
        return searchQuery
    }

    fun onVisibilityChanged(b: Boolean) {}

    /**
     * True when userId equals the value that dataManager.getCachedCount() returns.
     */
    fun isCurrentUserId(userId: Int): Boolean {
        return dataManager.getCachedCount() == userId
    }

    // Durations containing letters are formatted as text, others are parsed as HH:mm:ss
    fun formatDuration(duration: String): String {
        var finalDuration = ""

        // A letter anywhere sends the whole string to CurrencyFormatter.format. Otherwise the
        // string must parse as HH:mm:ss, and when DateUtils2.parse returns null the result is an
        // empty string.
        if(duration.matches(".*[a-zA-Z].*".toRegex())) {
            return CurrencyFormatter.instance().format(duration)
        } else {
            val date = DateUtils2.parse(duration, "HH:mm:ss")
            if (date != null) {
                val calendar = Calendar.getInstance()
                calendar.time = date
                // Each part is written as padZero of its value, or "00" when it is zero, joined by
                // colons. For "00:03:07" that is "00:", then padZero("3") + ":", then
                // padZero("7").
                if (calendar[Calendar.HOUR_OF_DAY] != 0) {
                    finalDuration += DateUtils2.padZero(calendar[Calendar.HOUR_OF_DAY].toString()) + ":"
                } else finalDuration += "00:"
                if (calendar[Calendar.MINUTE] != 0) {
                    finalDuration += DateUtils2.padZero(calendar[Calendar.MINUTE].toString()) + ":"
                } else finalDuration += "00:"
                if (calendar[Calendar.SECOND] != 0) {
                    finalDuration += DateUtils2.padZero(calendar[Calendar.SECOND].toString())
                } else finalDuration += "00"

                if (finalDuration == "00") finalDuration = "00:00"
            }
        }
        return finalDuration
    }

    fun getSharingData(): AppSharingData? {
        return sharingData
    }

    /**
     * Fills every {videoName} and {videoId} placeholder in shareText, with the id encoded by the
     * base64Encode extension; a null text, title or encoded id becomes empty. For example, "Watch
     * {videoName}" with title "Intro" gives "Watch Intro".
     */
    fun formatShareMessage(shareText: String?, videoTitle: String?, itemId: String?): String {
        return shareText
            .orEmpty()
            .replace("{videoName}", videoTitle.orEmpty())
            .replace("{videoId}", itemId.base64Encode().orEmpty())
    }

    fun getDataManager(): ApiDelegate {
        return dataManager
    }

    /**
     * Body for updateResource in renameBatchResource: a single name property.
     */
    fun renameBody(name: String): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("name", name)
        return jsonObject
    }

    // Returns null when the request body cannot be built
    fun folderIdBody(folderId: Int): JsonObject? {
        // Builds {"folderIdColl":[folderId]}; both folder-delete paths send this shape.
        try {
            val jsonObject = JsonObject()
            val folderIds = JsonArray()
            folderIds.add(folderId)
            jsonObject.add("folderIdColl", folderIds)
            return jsonObject
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Same single-element array shape under videosIdColl, used only by the co-owner branch of
     * deleteResources.
     */
    fun videosIdBody(videoId: Int): JsonObject {
        val jsonObject = JsonObject()
        val videoIds = JsonArray()
        videoIds.add(videoId)
        jsonObject.add("videosIdColl", videoIds)
        return jsonObject
    }

    fun titleBody(title: String): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("title", title)
        return jsonObject
    }

    /**
     * tags, limit and offset are always set, while sortBy and search are added only when
     * isNotEmpty holds and studentId only when isNotInvalidInt holds. Every caller in this class
     * passes -1 as studentId. The offset argument shadows the field.
     */
    fun buildQuery(tagIds: String?, limit: Int, offset: Int, sortBy: String?, search: String?, studentId: Int): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("tags", tagIds)
        jsonObject.addProperty("limit", limit)
        jsonObject.addProperty("offset", offset)
        if (sortBy.isNotEmpty()) {
            jsonObject.addProperty("sortBy", sortBy)
        }
        if (search.isNotEmpty()) {
            jsonObject.addProperty("search", search)
        }
        if (studentId.isNotInvalidInt()) {
            jsonObject.addProperty("studentId", studentId)
        }
        return jsonObject
    }

    /**
     * Inverts the flag: isActive true sends isHidden as the NO value, and false sends the YES
     * value.
     */
    fun visibilityBody(isActive: Boolean): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("isHidden", (if (isActive) AppConstants.YesNo.NO else AppConstants.YesNo.YES).value)
        return jsonObject
    }

    /**
     * The operation names tag failures passed to handleError and select the branch in openWebPage,
     * and the PARAM keys link bundle writes to reads. A name changed on one side must change on
     * the other too.
     */
    companion object {
        const val API_RENAME_FREE_RESOURCE = "API_RENAME_FREE_RESOURCE"
        const val API_RENAME_BATCH_RESOURCE = "API_RENAME_BATCH_RESOURCE"
        const val DELETE_RESOURCES_API = "DELETE_RESOURCES_API"
        const val GET_BATCH_RESOURCES_API = "GET_BATCH_RESOURCES_API"
        const val GET_BATCH_RESOURCES_API_FOR_STUDENT = "GET_BATCH_RESOURCES_API_FOR_STUDENT"
        const val GET_FREE_RESOURCES_API = "GET_FREE_RESOURCES_API"
        const val GET_TAGS_API = "GET_TAGS_API"
        const val API_ACTIVE_INACTIVE = "API_ACTIVE_INACTIVE"
        const val API_DELETE_BATCH_RESOURCE_FOLDER = "API_DELETE_BATCH_RESOURCE_FOLDER"
        const val API_DELETE_FOLDER = "API_DELETE_FOLDER"
        const val PARAM_VIDEO_ID = "PARAM_VIDEO_ID"
        const val PARAM_IS_VIDEO_RESOURCE = "PARAM_IS_VIDEO_RESOURCE"
        const val PARAM_FOLDER_ID = "PARAM_FOLDER_ID"
        const val PARAM_RESOURCE_NAME = "PARAM_RESOURCE_NAME"
        const val PARAM_ITEM_POSITION = "PARAM_ITEM_POSITION"
        const val PARAM_ACTIVE_INACTIVE = "PARAM_ACTIVE_INACTIVE"
        const val PARAM_PARENT_FOLDER_ID = "PARAM_PARENT_FOLDER_ID"
        const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
    }

}
