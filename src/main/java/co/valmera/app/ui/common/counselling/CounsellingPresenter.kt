/*
 * Declares a presenter that passes the injected API delegate, scheduler provider and disposable
 * container straight to BasePresenter and implements CounsellingMvpPresenter, with no members of
 * its own.
 */
package co.valmera.app.ui.common.counselling

import app.network.api.ApiDelegate
import counselling.CounsellingMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class CounsellingPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CounsellingMvpPresenter<V>
