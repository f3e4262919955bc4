/*
 * Injectable CouponHelpContract presenter with an empty body. All its behaviour comes from
 * BasePresenter, built from the injected ApiDelegate, SchedulerProvider and CompositeDisposable.
 */
package app.coupon.di

import app.network.api.ApiDelegate
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import javax.inject.Inject

class CouponHelpPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CouponHelpContract<V>
