/*
 * Loads paged live-class listings and class info, deletes live sessions, and turns live-class
 * records into cached content items for a LiveClassView. Each network call runs on the io
 * scheduler, delivers on the ui scheduler, and is held in the shared CompositeDisposable. Every
 * callback first checks that a view is still attached. Listing calls share the page offset and
 * hasMore flag, which resetPaging clears before a fresh load. Failed listing and delete calls pack
 * their arguments into a Bundle with a tag, so openWebPage can repeat the same call from it.
 */
package app.liveclass.presenter

import android.os.Bundle
import app.network.api.ApiDelegate
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.liveClasses.CreditsExhaustedMessage
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import helpers.durationToMillis
import javax.inject.Inject
import io.reactivex.functions.Consumer
import com.google.gson.JsonObject
import content.ContentItem
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider

/**
 * Acts as both the presenter for V and the ContentPlayerView implementation, so the player-side
 * overrides below read and write the same fields as the network calls.
 */
class LiveClassPresenter<V : LiveClassView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(
    dataManager,
    schedulerProvider,
    compositeDisposable
), ContentPlayerView<V>{
    /**
     * Set from the size of the latest listing page; true until a page comes back shorter than
     * pageSize.
     */
    private var hasMore = true
    /**
     * Set true when a listing or info request starts, through setProgressVisible, and read by
     * isPlaying.
     */
    private var loading = false
    /**
     * Page size sent to the listing endpoints, and also the step by which page advances.
     */
    private var pageSize = 20

    /**
     * Fetches one page of live classes; toClear restarts from offset 0 and is passed on to the
     * view with the result.
     */
    override fun showStartLiveDialog(toClear: Boolean, keyword: String, courseId: Int, type: Int) {
        getView().showProgress()
        setProgressVisible(true)
        if (toClear) {
            resetPaging()
        }

        // The multiple-course type uses its own endpoint; both endpoints take the same arguments,
        // including the current page offset.
        val apiObservable = if (type == AppConstants.CourseType.MULTIPLE_COURSE.value) {
            dataManager.getMultipleCourseLiveClasses(dataManager.getBaseUrl(), type, courseId, keyword, pageSize, page)
        } else {
            dataManager.getLiveClasses(dataManager.getBaseUrl(), type, courseId, keyword, pageSize, page)
        }
        getCompositeDisposable().add(
            apiObservable
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    Consumer {
                        if (!isViewAttached()) return@Consumer
                        // A full page means more may follow. Example with pageSize 20: offset 0
                        // returns 20 items, so hasMore stays true and page becomes 20; the next
                        // call returns 7, so hasMore turns false and page stays at 20.
                        setHasMore(it.data!!.list!!.size >= pageSize)
                        if(hasMore) {
                            page += pageSize
                        }
                        getView().hideProgress()
                        updateAgoraFlag(it.data?.isAgora == 1)
                        it.data?.let { data ->
                            creditsExhaustedMessage = data.rechargePrompt
                            liveCard = data.liveCard
                            getView().showLiveClasses(data, toClear)
                        }
                    }, Consumer {
                        if (!isViewAttached()) return@Consumer
                        getView().hideProgress()
                        val error = it as? RetrofitException
                        // A 406 response ends the callback with no toast and no retry bundle.
                        if (error != null && error.getCode() == 406) {
                            return@Consumer
                        } else {
                            // A non-Retrofit error leaves error null here, so no toast is shown,
                            // but handleError is still called.
                            error?.getErrorMessage()?.let { msg ->
                                getView().showToastMessage(msg)
                            }
                            // Uses the same keys that openWebPage reads under PARAM_API_LIVE to
                            // reissue this request.
                            val bundle = Bundle().apply {
                                putBoolean(PARAM_TO_CLEAR, toClear)
                                putString(PARAM_SEARCH, keyword)
                                putInt(PARAM_ID, courseId)
                                putInt(PARAM_TYPE, type)
                            }
                            handleError(error, bundle, PARAM_API_LIVE)
                        }
                    }
                )
        )
    }

    /**
     * Fetches info for one course or session; the paging reset happens only when toClear is set.
     */
    override fun showPaidDialog(toClear: Boolean, courseId: Int?, sessionId: Int?) {
        getView().showProgress()
        setProgressVisible(true)
        if (toClear) {
            resetPaging()
        }
        getCompositeDisposable().add(
            dataManager.getLiveClassInfo(dataManager.getBaseUrl(), courseId, sessionId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    Consumer {
                        if (!isViewAttached()) return@Consumer
                        getView().hideProgress()
                        // A response without a liveClassInfoDataModel leaves the view untouched
                        // after progress is hidden.
                        val liveClassInfo = it.liveClassInfoDataModel ?: return@Consumer
                        getView().showLiveClassInfo(liveClassInfo, toClear)
                    }, Consumer {
                        if (!isViewAttached()) return@Consumer
                        getView().hideProgress()
                        // Unlike the listing call, errors here get no retry bundle, and
                        // non-Retrofit errors are dropped with no message.
                        val error = it as? RetrofitException ?: return@Consumer
                        if (error.getCode() == 406) {
                            return@Consumer
                        } else {
                            error.getErrorMessage()?.let { msg ->
                                getView().showToastMessage(msg)
                            }
                        }
                    })
        )
    }

    /**
     * Picks one of three delete endpoints from the flags and asks the view to refresh once the
     * call succeeds.
     */
    override fun startLiveSession(id: Int, isAgora: Int?, isNewService: Int, sessionId:Int) {
        getView().showProgress()

        // New-service sessions are deleted by sessionId. Otherwise id is used: Agora classes go to
        // their own endpoint, and the rest send isAgora in a JSON body.
        val apiObservable = if (isNewService == AppConstants.YesNo.YES.value) {
            dataManager.deleteLiveSession(dataManager.getBaseUrl(), sessionId)
        } else {
            if (isAgora == AppConstants.LiveClassProvider.AGORA.liveClassType) {
                dataManager.deleteAgoraLiveClass(dataManager.getBaseUrl(), id)
            } else {
                dataManager.deleteLiveClass(dataManager.getBaseUrl(), id, buildAgoraParams(isAgora))
            }
        }

        getCompositeDisposable().add(
            apiObservable
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    Consumer {
                        if (!isViewAttached()) return@Consumer
                        getView().hideProgress()
                        getView().refreshAfterDelete()
                    }, Consumer {
                        if (!isViewAttached()) return@Consumer
                        getView().hideProgress()
                        val error = it as? RetrofitException
                        if (error != null && error.getCode() == 406) {
                            return@Consumer
                        } else {
                            val bundle = Bundle().apply {
                                putInt(PARAM_ID, id)
                                // A null isAgora is stored as -1, so a replayed call passes -1
                                // instead of null.
                                putInt(PARAM_IS_AGORA, isAgora ?: -1)
                                putInt(PARAM_IS_NEW_SERVICE, isNewService)
                                putInt(PARAM_SESSION_ID, sessionId)
                            }
                            handleError(error, bundle, PARAM_API_LIVE_DELETE)
                        }
                    })
        )
    }

    /**
     * Returns the hasMore paging flag.
     */
    override fun isOffline(): Boolean {
        return hasMore
    }

    /**
     * Offset of the next listing page, advanced by pageSize after each full page.
     */
    private var page = 0
    private var creditsExhaustedMessage: CreditsExhaustedMessage? = null
    private var liveCard: BatchList.LiveCard? = null

    /**
     * Shows the credits dialog only if the last listing returned a recharge prompt.
     */
    override fun hideLoading() {
        val message = creditsExhaustedMessage ?: return
        getView().showCreditsExhaustedDialog(message)
    }

    override fun isPlaying(): Boolean {
        return loading
    }

    override fun setProgressVisible(isVisible: Boolean) {
        loading = isVisible
    }

    /**
     * Hands the item id to dataManager.releaseSession.
     */
    override fun setLastPosition(itemId: String)  {
        dataManager.releaseSession(itemId)
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Must run before a fresh listing so the first request asks for offset 0.
     */
    fun resetPaging() {
        page = 0
        setHasMore(true)
    }

    override fun getPosition(itemId: String?) = dataManager.getStoredCount(itemId)

    override fun showContent(liveClass: ContentBaseModel, position: Int) {
        // Builds the content item for this class at the given position and caches it through
        // dataManager.
        dataManager.cacheContentItem(buildDownloadItem(liveClass, position))
    }

    fun buildDownloadItem( liveClass: ContentBaseModel, position: Int): ContentItem {
        // Any exception from parsing the duration text falls back to the millisecond field on the
        // model.
        val duration = try {
            liveClass.duration.durationToMillis()
        } catch (e : Exception) {
            liveClass.durationInMiliSecond
        }
        // The fixed arguments mark the content type as video and pass zero for the two numeric
        // fields after expiryDate.
        return ContentItem(
            liveClass.id.toString(),
            liveClass.name,
            liveClass.description,
            liveClass.status ?: -1,
            AppConstants.ContentType.VIDEO.value.toString(),
            liveClass.url,
            position,
            liveClass.vidKey,
            duration,
            liveClass.courseName,
            liveClass.expiryDate,
            0,
            0L,
            liveClass.originalCourseId
        ).apply {
            host = liveClass.host
            lastSeek = liveClass.lastSeek
            // A missing available count becomes -1.
            videoCountAvailable = liveClass.videoCountAvailable ?: -1
            videoDurationAvailable = liveClass.videoDurationAvailable
            videoMaxDuration = liveClass.videoMaxDuration
            videoMaxCount = liveClass.videoMaxCount
            // A maximum of -1 sets the flag to 0, and any other value sets it to 1; the duration
            // flag below follows the same rule with -1L.
            videoMaxCountFlag = if (liveClass.videoMaxCount == -1) 0 else 1
            videoMaxDurationFlag = if (liveClass.videoMaxDuration == -1L) 0 else 1
            securedDownloads = liveClass.securedDownloads

            // All download-state fields start at -1 or "-1" on a newly built item.
            progress = -1
            downloadedBytes = -1L
            localPath = "-1"
            checksum = "-1"
            thumbnail = "-1"
            filePath = "-1"
        }
    }

    /**
     * For isAgora 2 this yields {"isAgora":2}; a null value is added as JSON null.
     */
    fun buildAgoraParams(isAgora: Int?): JsonObject {
        val params = JsonObject()
        params.addProperty("isAgora", isAgora)
        return params
    }

    fun updateAgoraFlag(flag: Boolean) {
    }
    /**
     * Returns the live card saved from the latest listing, or null before any listing succeeds.
     */
    fun getLiveCard(): BatchList.LiveCard? {
        return liveCard
    }

    override fun getCreditsExhaustedMessage(): CreditsExhaustedMessage? {
        return creditsExhaustedMessage
    }

    /**
     * Replays a failed call from the Bundle and tag built in the error handlers above; unknown
     * tags do nothing.
     */
    override fun openWebPage(bundle: Bundle?, tag: String?) {
        when(tag) {
            PARAM_API_LIVE -> {
                // A null bundle falls back to a cleared load with course id and type of -1.
                val toClear = bundle?.getBoolean(PARAM_TO_CLEAR, true) ?: true
                val keyword = bundle?.getString(PARAM_SEARCH) ?: ""
                val courseId = bundle?.getInt(PARAM_ID) ?: -1
                val type = bundle?.getInt(PARAM_TYPE) ?: -1
                showStartLiveDialog(toClear, keyword, courseId, type)
            }

            PARAM_API_LIVE_DELETE -> {
                // A null bundle ends here; a Bundle without PARAM_ID yields 0, as getInt does for
                // absent keys.
                val id = bundle?.getInt(PARAM_ID) ?: return
                val isAgora = bundle.getInt(PARAM_IS_AGORA, -1)
                val isNewService = bundle.getInt(PARAM_IS_NEW_SERVICE, -1)
                val sessionId = bundle.getInt(PARAM_SESSION_ID, -1)
                startLiveSession(id, isAgora, isNewService, sessionId)
            }
        }
    }

    /**
     * Bundle keys for the retry arguments, plus the two tags that tell openWebPage which call to
     * repeat.
     */
    companion object {
        const val PARAM_TO_CLEAR = "PARAM_TO_CLEAR"
        const val PARAM_SEARCH = "PARAM_SEARCH"
        const val PARAM_ID = "PARAM_ID"
        const val PARAM_TYPE = "PARAM_TYPE"
        const val PARAM_IS_AGORA = "PARAM_IS_AGORA"
        const val PARAM_IS_NEW_SERVICE = "PARAM_IS_NEW_SERVICE"
        const val PARAM_SESSION_ID = "PARAM_SESSION_ID"
        const val PARAM_API_LIVE = "PARAM_API_LIVE"
        const val PARAM_API_LIVE_DELETE = "PARAM_API_LIVE_DELETE"
    }
}
