/*
 * Loads credit info for a bottom sheet and hands it to the attached view. fetchCreditInfo shows
 * progress, runs the request on the io scheduler and delivers the result on the ui scheduler to
 * one of two private handlers. Each handler stops early if the view has detached. openWebPage
 * re-runs the load only for the credit tag.
 */
package app.credit

import android.os.Bundle
import app.network.api.ApiDelegate
import scheduler.SchedulerProvider
import co.valmera.app.data.model.credit.CreditInfoModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CreditInfoPresenter<V : CreditInfoView?> @Inject constructor(
    dataManager: ApiDelegate, schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CreditInfoPresenterContract<V> {
    override fun fetchCreditInfo(): Unit? {
        mvpView?.showProgress()
        // The subscription is added to the shared composite disposable, so it is disposed together
        // with the other work that composite holds.
        compositeDisposable.add(dataManager
            .getCreditInfo(dataManager.getBaseUrl())
            .subscribeOn(schedulerProvider!!.io())
            .observeOn(schedulerProvider!!.ui())
            .subscribe({
                onCreditInfoSuccess(it!!)
            }, {
                onCreditInfoError(it)
            })
        )
        return Unit
    }

    /**
     * API_CREDIT_VALUES is also the tag this presenter passes to handleError, so a call carrying
     * that tag starts a fresh load.
     */
    override fun openWebPage(bundle: Bundle?, apiTag: String?) {
        if (apiTag == API_CREDIT_VALUES) {
            fetchCreditInfo()
        }
    }

    private fun onCreditInfoSuccess(creditInfoModel: CreditInfoModel) {
        if (!isViewAttached()) {
            return
        }
        mvpView?.hideProgress()
        mvpView?.showCreditInfo(creditInfoModel.creditInfo)
    }

    private fun onCreditInfoError(e: Throwable) {
        if (!isViewAttached()) {
            return
        }
        mvpView?.hideProgress()
        mvpView?.showError()
        // Only a RetrofitException reaches handleError, tagged API_CREDIT_VALUES with no bundle;
        // any other error just shows the error state.
        if (e is RetrofitException) {
            handleError(e, null, API_CREDIT_VALUES)
        }
    }

    companion object {
        private const val API_CREDIT_VALUES = "API_CREDIT_VALUES"
    }
}
