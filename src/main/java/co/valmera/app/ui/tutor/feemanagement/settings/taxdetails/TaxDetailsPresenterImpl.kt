package co.valmera.app.ui.tutor.feemanagement.settings.taxdetails

import app.di.tax.TaxDetailsPresenter
import app.di.tax.TaxDetailsView
import app.network.api.ApiDelegate
import co.valmera.app.data.model.payments.settings.FeeSettings
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

/** The tax (GST) details screen's presenter: shows the org's fee settings on its view. */
class TaxDetailsPresenterImpl<V : TaxDetailsView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), TaxDetailsPresenter<V> {

    override fun showFeeSettings(feeSettings: FeeSettings, autoFeeStructureEnable: Int) {
        if (isViewAttached) mvpView.showFeeSettings(feeSettings)
    }
}
