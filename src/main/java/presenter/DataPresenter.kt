/*
 * An injectable presenter that passes its API delegate, scheduler provider and disposable
 * container straight to BasePresenter and takes on PresenterContract.
 */
package presenter

import co.valmera.app.ui.base.BasePresenter
import app.network.api.ApiDelegate
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider

class DataPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), PresenterContract<V>
