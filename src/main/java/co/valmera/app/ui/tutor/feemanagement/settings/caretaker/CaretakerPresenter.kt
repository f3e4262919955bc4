package co.valmera.app.ui.tutor.feemanagement.settings.caretaker

import app.caretaker.CaretakerView
import app.network.api.ApiDelegate
import caretaker.CaretakerMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

/** The fee caretakers settings screen's presenter. */
class CaretakerPresenter<V : CaretakerView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CaretakerMvpPresenter<V> 
