/*
 * Adds no members of its own: it passes the injected data manager, schedulers and disposables to
 * BasePresenter and declares SelectItemMvpPresenter.
 */
package co.valmera.app.ui.tutor.createbatch.selectitem

import app.network.api.ApiDelegate
import selectitem.SelectItemMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class SelectItemPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SelectItemMvpPresenter<V>
