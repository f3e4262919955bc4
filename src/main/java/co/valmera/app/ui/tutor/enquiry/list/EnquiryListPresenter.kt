/*
 * Loads the first page of enquiries, filtered by tutor when one is given, and hands them to the
 * view. fetchEnquiries runs the request on the io scheduler and delivers the result on the ui
 * scheduler. On failure it passes handleError a bundle holding the tutor id, tagged API_ENQUIRIES.
 * A later openWebPage call with that tag runs the same fetch from the bundle.
 */
package co.valmera.app.ui.tutor.enquiry.list

import android.os.Bundle
import app.network.api.ApiDelegate
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.utils.AppConstants
import enquirylist.EnquiryListMvpPresenter
import enquirylist.EnquiryListView
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class EnquiryListPresenter<V : EnquiryListView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), EnquiryListMvpPresenter<V> {

    /**
     * For tutor users this is dataManager.getCachedCount(); any other user type gets -1, which
     * means no tutor filter.
     */
    override val caretakerId: Int
        get() = if (dataManager.getUserType() == AppConstants.UserType.TUTOR.value) dataManager.getCachedCount() else -1

    override fun fetchEnquiries(tutorId: Int) {
        mvpView.showProgress()
        // Offset 0 with PAGE_SIZE 25, so at most the first 25 enquiries; a tutorId of -1 becomes a
        // null filter, while 7 is sent as 7.
        compositeDisposable.add(dataManager.getEnquiries(dataManager.getBaseUrl(), PAGE_SIZE, 0, null, null, null, null,
                if (tutorId == -1) null else tutorId, null, null, null, null, null, null)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                if (!isViewAttached) return@subscribe
                // Reached only while a view is attached; a response that arrives after detachView
                // is dropped.
                mvpView.hideProgress()
                mvpView.showEnquiries(response)
            }, { throwable ->
                if (!isViewAttached) return@subscribe
                mvpView.hideProgress()
                // A non-Retrofit error reaches handleError as null; the bundle keeps the tutor id
                // so the request can be repeated.
                handleError(throwable as? RetrofitException, Bundle().apply { putInt(TUTOR_ID, tutorId) }, API_ENQUIRIES)
            }))
    }

    override fun openWebPage(bundle: Bundle?, tag: String?) {
        // A null bundle gives -1, but a bundle without the key gives getInt's default of 0.
        if (tag == API_ENQUIRIES) fetchEnquiries(bundle?.getInt(TUTOR_ID) ?: -1)
    }

    companion object {
        private const val PAGE_SIZE = 25
        /**
         * The same key the activities use for the tutor id extra.
         */
        private const val TUTOR_ID = "ENQUIRY_CARETAKER_TUTOR_ID"
        private const val API_ENQUIRIES = "API_ENQUIRIES"
    }
}
