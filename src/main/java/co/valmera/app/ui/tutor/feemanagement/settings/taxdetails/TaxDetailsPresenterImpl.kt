/*
 * Loads the fee settings on the io scheduler and delivers them to the attached view on the ui
 * scheduler. refreshData starts only while a view is attached and keeps its subscription in the
 * shared CompositeDisposable. A success passes through showFeeSettings. A failure shows the view's
 * retry option and hands the error to the base handler, tagged API_FEE_SETTINGS.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.taxdetails

import android.os.Bundle
import app.di.tax.TaxDetailsPresenter
import app.di.tax.TaxDetailsView
import app.network.api.ApiDelegate
import co.valmera.app.data.model.payments.settings.FeeSettings
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

/** The tax (GST) details screen's presenter: loads the org's fee settings (`/fees/settings`) and shows them on its view. */
class TaxDetailsPresenterImpl<V : TaxDetailsView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), TaxDetailsPresenter<V> {

    override fun refreshData() {
        if (!isViewAttached) return
        compositeDisposable.add(
            dataManager.getFeeSettings(getAuthToken() ?: "", null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // When the response has no data body, a default FeeSettings is used, so the
                    // view is still updated instead of staying blank.
                    val feeSettings = it.data ?: FeeSettings()
                    showFeeSettings(feeSettings, feeSettings.autoFeeStructureEnable)
                }, {
                    // The view may detach while the request runs; return@subscribe leaves only
                    // this error lambda.
                    if (!isViewAttached) return@subscribe
                    mvpView.showFeeSettingsError()
                    // The safe cast passes null for any error that is not a RetrofitException.
                    handleError(it as? RetrofitException, Bundle(), API_FEE_SETTINGS)
                })
        )
    }

    override fun showFeeSettings(feeSettings: FeeSettings, autoFeeStructureEnable: Int) {
        // This is checked again here because the method can be reached from outside the
        // subscription.
        if (isViewAttached) mvpView.showFeeSettings(feeSettings)
    }

    companion object {
        /**
         * Tag passed to handleError to name the request that failed.
         */
        const val API_FEE_SETTINGS = "API_FEE_SETTINGS"
    }
}
