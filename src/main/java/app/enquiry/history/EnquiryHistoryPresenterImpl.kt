/*
 * Loads enquiry history a page of 25 at a time and passes each page to the attached view. A
 * request runs on the io scheduler, is delivered on the ui scheduler, and its disposable joins the
 * shared CompositeDisposable. The offset moves forward only after a full page, so hasMore and
 * offset decide what the next call asks for. On a RetrofitException the enquiry and caretaker ids
 * are packed into a Bundle for handleError, and openWebPage unpacks them to repeat the same fetch.
 */
package app.enquiry.history

import android.os.Bundle
import app.network.api.ApiDelegate
import scheduler.SchedulerProvider
import co.valmera.app.data.model.enquiry.EnquiryHistoryList
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class EnquiryHistoryPresenterImpl<V : EnquiryHistoryView> @Inject constructor(
        dataManager: ApiDelegate, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) :
        BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), EnquiryHistoryPresenter<V> {
    private val PAGE_SIZE = 25
    private var offset: Int = 0
    override var isLoading: Boolean = false
    override var hasMore: Boolean = true

    /**
     * Tutor users get dataManager.getCachedCount() as the caretaker id; any other user type yields
     * -1, which fetchEnquiryHistory sends as null.
     */
    override val caretakerId: Int
        get() = if (dataManager.getUserType() == AppConstants.UserType.TUTOR.value) dataManager.getCachedCount() else -1

    override fun fetchEnquiryHistory(enquiryId: Int, caretakerTutorId: Int) {
        mvpView.showProgress()
        isLoading = true
        compositeDisposable.add(dataManager.getEnquiryHistory(dataManager.getBaseUrl(), enquiryId,
                PAGE_SIZE, offset, if (caretakerTutorId == -1) null else caretakerTutorId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ enquiryHistories: EnquiryHistoryList ->
                    if (!isViewAttached) return@subscribe
                    val size: Int = enquiryHistories.enquiryHistoryList.size
                    // Example: at offset 0, a 25-entry reply moves offset to 25 and keeps hasMore
                    // true; a 10-entry reply leaves offset at 0 and sets hasMore false.
                    if (size < PAGE_SIZE) {
                        hasMore = false
                    } else {
                        offset += PAGE_SIZE
                        hasMore = true
                    }
                    mvpView.hideProgress()
                    mvpView.showEnquiryHistories(enquiryHistories.enquiryHistoryList)
                }) { throwable: Throwable? ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideProgress()
                    val bundle = Bundle()
                    bundle.putInt(ENQUIRY_ID, enquiryId)
                    bundle.putInt(CARETAKER_TUTOR_ID, caretakerTutorId)
                    // Errors other than RetrofitException only hide the progress indicator.
                    if (throwable is RetrofitException) {
                        handleError(throwable, bundle, API_ENQUIRY_HISTORY)
                    }
                })
    }

    override fun openWebPage(bundle: Bundle?, tag: String?) {
        // Expects the bundle built in the error branch with both ids; a null bundle throws at the
        // !! here.
        if (tag == API_ENQUIRY_HISTORY) {
            // will need to fetch the queries again
            fetchEnquiryHistory(bundle!!.getInt(ENQUIRY_ID), bundle.getInt(CARETAKER_TUTOR_ID))
        }
    }

    override fun formatDate(targetFormatDate: String): String {
        // Returns the date string unchanged.
        return targetFormatDate
    }

    companion object {
        private const val CARETAKER_TUTOR_ID = "ENQUIRY_CARETAKER_TUTOR_ID"
        private const val ENQUIRY_ID = "PARAM_ENQUIRY_ID"
        private const val API_ENQUIRY_HISTORY = "API_ENQUIRY_HISTORY"
    }
}
