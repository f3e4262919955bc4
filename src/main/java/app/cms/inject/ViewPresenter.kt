package app.cms.inject

import app.network.api.ApiDelegate
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import javax.inject.Inject

/** The CMS test web view presenter ([ViewPresenterFactory] builds it). */
class ViewPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CMSWebviewPresenter<V>
