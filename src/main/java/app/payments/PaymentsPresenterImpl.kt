/*
 * Loads the payments tab and sends instalment reminders through ApiDelegate. The network call runs
 * on the io scheduler, results arrive on the ui scheduler, and each subscription is added to the
 * shared CompositeDisposable. Every callback first checks that the view is still attached. On
 * failure, the request's arguments are packed into a Bundle and passed with a tag to handleError.
 * When openWebPage is later called with that tag, the same request is issued again from the
 * Bundle.
 */
package app.payments

import android.os.Bundle
import app.network.api.ApiDelegate
import scheduler.SchedulerProvider
import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class PaymentsPresenterImpl<V : PaymentsView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), PaymentsPresenter<V> {


    override fun fetchPaymentData(userId: Int?, tabCategoryId: Int?) {

        if (!isViewAttached()) return

        // Missing ids stop the load before any progress indicator is shown.
        if (userId == null || tabCategoryId == null) return

        getView().showProgress()

        getCompositeDisposable().add(
            dataManager.getPaymentsTab(dataManager.getBaseUrl(), userId, tabCategoryId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if (!isViewAttached()) return@subscribe
                    getView().hideProgress()

                    // The empty state is chosen only when all three lists are null or empty. If
                    // any one has an item, for example a single paid instalment, the data is
                    // shown.
                    if ((it.data?.responseData?.instalmentData?.dueInstalments?.size ?: 0) <= 0 && (it.data?.responseData?.instalmentData?.paidInstalments?.size ?: 0) <= 0
                        && (it.data?.responseData?.instalmentData?.upcomingInstalments?.size ?: 0) <= 0
                    ) {
                        getView().showEmptyState()
                        return@subscribe
                    }
                    getView().showPaymentData(it.data?.responseData)
                }, {

                    if (!isViewAttached()) return@subscribe
                    getView().hideProgress()
                    // These Bundle keys must match the ones read back in openWebPage, so that a
                    // repeat rebuilds the same call.
                    val bundle = Bundle()
                    bundle.putInt("EXTRA_USER_ID", userId)
                    bundle.putInt("EXTRA_TAB_CATEGORY_ID", tabCategoryId)
                    handleError(it as? RetrofitException, bundle, API_FETCH_PAYMENT_DATA)
                }
                )
        )


    }

    override fun sendReminder(userId: Int, instalmentId: Int, caretakerId: Int) {

        if (!isViewAttached()) return
        getView().showProgress()

        if (userId == -1 || instalmentId == -1) return

        // A caretakerId of -1 means no caretaker and is sent to the API as null.
        this.getCompositeDisposable().add(
            dataManager.getInstalmentReminder(
                dataManager.getBaseUrl(),
                userId,
                instalmentId,
                if (caretakerId == -1) null else caretakerId
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { model ->

                        if (!isViewAttached()) return@subscribe

                        getView().showToastMessage(ValmeraApplication.context.getString(R.string.reminder_sent_successfully))

                        getView().hideProgress()
                    },

                    { error ->

                        if (!isViewAttached()) return@subscribe
                        getView().hideProgress()
                        val bundle = Bundle()
                        bundle.putInt("EXTRA_RECORD_ID", userId)
                        bundle.putInt("EXTRA_INSTALMENT_ID", instalmentId)
                        // caretakerId is stored as received, so a -1 survives the repeat and again
                        // becomes null in the request.
                        bundle.putInt("CARETAKER_TUTOR_ID", caretakerId)
                        handleError(error as? RetrofitException, bundle, API_REMINDER_SENT)
                    }
                ))
    }

    override fun openWebPage(data: Bundle?, fromScreen: String?) {
        // The parent handling runs first, then fromScreen picks which request to repeat; any other
        // tag does nothing more here.
        super.openWebPage(data, fromScreen)
        when (fromScreen) {
            API_FETCH_PAYMENT_DATA -> {
                // A null Bundle passes null ids, so fetchPaymentData returns without a request.
                // Bundle.getInt yields 0 for an absent key.
                fetchPaymentData(data?.getInt("EXTRA_USER_ID"), data?.getInt("EXTRA_TAB_CATEGORY_ID"))
            }

            API_REMINDER_SENT -> {
                // A null Bundle turns every id into -1, and sendReminder then issues no request.
                sendReminder(
                    userId = data?.getInt("EXTRA_RECORD_ID") ?: -1,
                    instalmentId = data?.getInt("EXTRA_INSTALMENT_ID")
                        ?: -1,
                    caretakerId = data?.getInt("CARETAKER_TUTOR_ID") ?: -1
                )
            }
        }
    }


    /**
     *   Tags of the API calls whose failures are handled and retried by this presenter
     */
    companion object {
        /**
         * openWebPage matches fromScreen against these values, so the two must stay distinct.
         */
        const val API_FETCH_PAYMENT_DATA = "API_FETCH_PAYMENT_DATA"
        const val API_REMINDER_SENT = "API_REMINDER"

    }

}
