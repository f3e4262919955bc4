package app.di.multiselect

import app.network.api.ApiDelegate
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

/** The multi-item selection screen's presenter. */
class MultiItemSelectPresenter<V : MultiItemSelectView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), MultiItemSelectMvpPresenter<V>
