/*
 * A presenter with no body. Its injected data manager, scheduler provider and disposables go to
 * BasePresenter, which, together with any interface defaults, must supply all of
 * SolutionsMvpPresenter.
 */
package co.valmera.app.ui.student.cms.solutions

import app.network.api.ApiDelegate
import solutions.SolutionsMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class SolutionsPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SolutionsMvpPresenter<V>
