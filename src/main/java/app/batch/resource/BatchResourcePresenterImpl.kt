/*
 * Implements the batch resource presenter with three RxJava network loads that each show progress,
 * run the call on the io scheduler, deliver on the ui scheduler, and then either pass the result
 * to the view or hand the error to handleError. Every error path packs its request inputs into a
 * Bundle under a tag constant. openWebPage reads that tag and Bundle back to repeat the same load.
 * Subscriptions are added to the shared CompositeDisposable, while the resources flag is computed
 * synchronously from organization details.
 */
package app.batch.resource

import android.os.Bundle

import co.valmera.app.data.model.batch.list.BatchDetailResponseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter

import extensions.isYesInt
import app.network.api.ApiDelegate
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider

import javax.inject.Inject

class BatchResourcePresenterImpl<V : BatchResourceView>
@Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchResourcePresenter<V> {

    override fun loadTabSettings(batchCode: String) {
        // Progress is shown before subscribing, and each success and error branch below hides it
        // again, except when the view has detached in the first two loads.
        mvpView.showProgress()
        compositeDisposable.add(
            dataManager.getSoldaNix(dataManager.getBaseUrl(), batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response: SoldaNixOrderSettings? ->
                        if (!isViewAttached) return@subscribe
                        // Reached only while the view is attached; a null response is dropped
                        // silently after the progress is hidden, so no tab settings are shown.
                        mvpView.hideProgress()
                        response?.let { mvpView.showTabSettings(it) }
                    },
                    { throwable: Throwable? ->
                        if (!isViewAttached) return@subscribe
                        mvpView.hideProgress()
                        // The batch code is saved under PARAM_BATCH_CODE so openWebPage can
                        // rebuild this exact call for the API_TAB_SETTINGS tag.
                        val extras = Bundle()
                        extras.putString(PARAM_BATCH_CODE, batchCode)
                        // A throwable that is not a RetrofitException is cast to null here, so
                        // handleError then receives no exception object.
                        handleError(
                            throwable as? RetrofitException,
                            extras,
                            API_TAB_SETTINGS
                        )
                    }
                )
        )
    }

    override fun loadBatchDetail(batchCode: String) {
        mvpView.showProgress()
        // A stored -1 means no tab was recorded and is sent as null; for example, a stored 3 is
        // passed as 3, while -1 becomes null.
        val lastTab =
            if (dataManager.getLastOpenedTab() == -1) null
            else dataManager.getLastOpenedTab()
        compositeDisposable.add(
            dataManager.getBatchOverviewWithStudent(dataManager.getBaseUrl(), batchCode, lastTab)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response: BatchDetailResponseModel<BatchList> ->
                        if (!isViewAttached) return@subscribe
                        mvpView.hideProgress()
                        if (response.data != null) {
                            response.data?.let { mvpView.showBatchDetail(it) }
                        }
                    },
                    { throwable: Throwable? ->
                        if (!isViewAttached) return@subscribe
                        mvpView.hideProgress()
                        val extras = Bundle()
                        extras.putString(PARAM_BATCH_CODE, batchCode)
                        handleError(
                            throwable as? RetrofitException,
                            extras,
                            API_BATCH_DETAIL
                        )
                    }
                )
        )

    }

    /**
     * True only when organization details exist and isResourcesFeature passes isYesInt; null
     * details give false, and no network call is made.
     */
    override fun isResourcesEnabled(): Boolean {
        val details: OrganizationDetails? = getOrganizationDetails()
        val menu =
            details != null && details.isResourcesFeature.isYesInt()
        return menu
    }

    override fun loadResourceStatus(youtubeVideoId: String, batchCode: String) {
        mvpView.showProgress()
        compositeDisposable.add(
            dataManager.getResourceStatus(
                dataManager.getBaseUrl(), youtubeVideoId, batchCode
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response: ResourceStatusResponseModel? ->
                        mvpView.hideProgress()
                        // The requested video id is written into youtubeKey before the model
                        // reaches the view; a null response shows nothing.
                        response?.also { it.youtubeKey = youtubeVideoId }
                            ?.let { mvpView.showResourceStatus(it) }
                    },
                    { throwable: Throwable? ->
                        mvpView.hideProgress()
                        // Both inputs are saved because openWebPage needs the batch code and the
                        // video id to repeat this request.
                        val retrofitException = throwable as? RetrofitException
                        val extras = Bundle()
                        extras.putString(PARAM_BATCH_CODE, batchCode)
                        extras.putString(PARAM_YOUTUBE_KEY, youtubeVideoId)
                        handleError(
                            retrofitException,
                            extras,
                            API_RESOURCE_STATUS
                        )
                    }
                )
        )
    }

    // Re-issues the request identified by tag using the saved extras.
    override fun openWebPage(
        extras: Bundle?,
        tag: String?
    ) {
        // The tags are distinct constants, so at most one of these three branches runs; an unknown
        // or null tag does nothing.
        if (tag == API_TAB_SETTINGS) {
            // Null extras or a missing code yield null here and skip the reload.
            val batchCode = extras?.getString(PARAM_BATCH_CODE)

            if (batchCode != null) {
                loadTabSettings(batchCode)
            }
        }
        if (tag == API_BATCH_DETAIL) {
            if (extras != null && extras.containsKey(PARAM_BATCH_CODE)) {
                val batchCode = extras.getString(PARAM_BATCH_CODE)

                if (batchCode != null) {
                    loadBatchDetail(batchCode)
                }
            }
        }
        if (tag == API_RESOURCE_STATUS) {
            // Both values stay null unless both keys are present, so a Bundle holding only one of
            // them sends no request.
            var batchCode: String? = null
            var youtubeVideoId: String? = null

            if (extras != null) {
                if (extras.containsKey(PARAM_BATCH_CODE) && extras.containsKey(
                        PARAM_YOUTUBE_KEY
                    )
                ) {
                    batchCode = extras.getString(PARAM_BATCH_CODE)
                    youtubeVideoId = extras.getString(PARAM_YOUTUBE_KEY)
                }
            }
            if (batchCode != null && youtubeVideoId != null) {
                // The video id comes first in this call, the reverse of the order in which the
                // keys were read.
                loadResourceStatus(youtubeVideoId, batchCode)
            }
        }
    }

    /**
     * These keys and tags are private, so only this class writes and reads the Bundles it hands to
     * handleError.
     */
    companion object {
        private const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
        private const val PARAM_YOUTUBE_KEY = "PARAM_YOUTUBE_KEY"
        private const val API_TAB_SETTINGS = "API_TAB_SETTINGS"
        private const val API_BATCH_DETAIL = "API_BATCH_DETAIL"
        private const val API_RESOURCE_STATUS = "API_RESOURCE_STATUS"
    }

}
