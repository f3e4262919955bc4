package app.recommend.di

import app.network.api.ApiDelegate
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

/** The recommendation receipt selection screen's presenter. */
class RecommendReceiptPresenter<V : RecommendReceiptView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), RecommendReceiptContract<V>
