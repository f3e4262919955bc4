/*
 * Ties BasePresenter to the GenericMvpPresenter contract for any view type V without adding
 * behaviour. Dagger builds it through the injected constructor, which passes the API delegate,
 * schedulers and disposables to the base.
 */
package app.injection.generic

import app.network.api.ApiDelegate
import generic.GenericMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class GenericPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), GenericMvpPresenter<V>
