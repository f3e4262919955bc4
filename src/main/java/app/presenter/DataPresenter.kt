/*
 * Hands its injected dependencies straight to BasePresenter and adds no members of its own beyond
 * implementing DataPresenterContract.
 */
package app.presenter

import app.network.api.ApiDelegate
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter
import javax.inject.Inject

class DataPresenter<V> @Inject constructor(dataManager: ApiDelegate, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(
    dataManager, schedulerProvider, compositeDisposable), DataPresenterContract<V>
