/*
 * Saves edits to an enquiry through the API and reports the result to a bottom-sheet view.
 * updateEnquiry sends the edited fields with an optional caretaker tutor id. On success the view
 * gets a message and the updated enquiry. On a RetrofitException the enquiry and tutor id are
 * packed into a Bundle for handleError, and openWebPage can read that Bundle back under the same
 * tag and repeat the update.
 */
package app.enquiry2

import android.os.Bundle
import co.april2019.ls.R
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.enquiry.Enquiry
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonObject
import app.network.api.ApiDelegate
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import javax.inject.Inject

class EnquiryEditPresenter<V : EnquiryEditView> @Inject constructor(dataManager: ApiDelegate, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), EnquiryEditPresenterContract<V> {

    /**
     * A tutorId of -1 is sent as null, so -1 stands for no tutor. getTutorId supplies that value
     * for non-tutor users.
     */
    override fun updateEnquiry(enquiry: Enquiry, tutorId: Int) {

        mvpView.showProgress()

        compositeDisposable.add(
            dataManager.updateEnquiry(
                dataManager.getBaseUrl(),
                enquiry.id,
                buildUpdateRequest(enquiry),
                if (tutorId == -1) null else tutorId
            )
                .subscribeOn(schedulerProvider.ioThread())
                .observeOn(schedulerProvider.uiThread())
                .subscribe({ onUpdateSuccess(this, enquiry, it) }, { onUpdateError(this, enquiry, tutorId, it) })
        )
    }

    /**
     * Tutors get the value from getCachedCount, and every other user type gets -1.
     */
    override fun getTutorId(): Int {
        return if (dataManager.getUserType() == AppConstants.UserType.TUTOR.value) {
            dataManager.getCachedCount()
        } else {
            -1
        }
    }

    private fun onUpdateSuccess(presenter: EnquiryEditPresenter<*>, enquiry: Enquiry, it: BaseResponseModel?) {
        if (!presenter.isViewAttached) {
            return
        }
        presenter.mvpView.hideProgress()
        presenter.mvpView.setSelectedTab(R.string.enquiry_editing_success_msg)
        presenter.mvpView.onEnquiryUpdated(enquiry)
    }

    /**
     * Errors other than RetrofitException only hide the progress indicator.
     */
    private fun onUpdateError(presenter: EnquiryEditPresenter<*>, enquiry: Enquiry, tutorId: Int, it: Throwable) {
        if (!presenter.isViewAttached) {
            return
        }
        presenter.mvpView.hideProgress()
        // These keys must match the ones read in openWebPage; otherwise the repeated update finds
        // no enquiry and does nothing.
        val err = Bundle().apply {
            putParcelable("param_enquiry", enquiry)
            putInt("ENQUIRY_CARETAKER_TUTOR_ID", tutorId)
        }
        if (it is RetrofitException) {
            presenter.handleError(it, err, EnquiryEditPresenter.API_EDIT_ENQUIRY)
        }
    }

    /**
     * The enquiry id is not in the body; it travels as a separate argument to updateEnquiry.
     */
    fun buildUpdateRequest(enquiry: Enquiry): JsonObject {
        val request = JsonObject()
        request.apply {
            addProperty("name", enquiry.name)
            addProperty("mobile", enquiry.mobile)
            addProperty("subject", enquiry.subject)
            addProperty("assignedLead", enquiry.assignedLead)
            addProperty("source", enquiry.source)
            addProperty("notes", enquiry.notes)
            addProperty("createdAt", enquiry.createdAt)
            addProperty("sendSMS", enquiry.sendSms)
        }
        return request
    }

    /**
     * Only the API_EDIT_ENQUIRY tag is handled. Other tags, a null Bundle or a missing enquiry do
     * nothing.
     */
    override fun openWebPage(err: Bundle?, urlType: String?) {
        when (urlType) {
            EnquiryEditPresenter.API_EDIT_ENQUIRY -> {
                err?.run {
                    // If the key is missing, Bundle returns 0 here, not -1.
                    val tutorId = getInt("ENQUIRY_CARETAKER_TUTOR_ID")
                    val enquiry = getParcelable<Enquiry>("param_enquiry")
                    enquiry?.let { updateEnquiry(it, tutorId) }
                }
            }
        }
    }

    companion object {
        private const val API_EDIT_ENQUIRY = "Edit_Enquiry_API"
    }
}
