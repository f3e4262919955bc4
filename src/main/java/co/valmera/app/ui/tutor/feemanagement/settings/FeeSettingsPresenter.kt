package co.valmera.app.ui.tutor.feemanagement.settings

import app.network.api.ApiDelegate
import app.ui.base.BottomSheetView
import co.valmera.app.ui.base.BasePresenter
import feesettings.FeeSettingsMvpPresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

/** The fee settings screen's presenter. */
class FeeSettingsPresenter<V : BottomSheetView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), FeeSettingsMvpPresenter<V> 
