/*
 * Builds the announcements presenter from the injected API delegate, scheduler provider and
 * disposable set; all behaviour comes from BasePresenter, with AnnouncementsMvpPresenter as its
 * contract.
 */
package announcements

import app.network.api.ApiDelegate
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class AnnouncementsPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), AnnouncementsMvpPresenter<V>
