/*
 * Declares the presenter contract for the player screens. On top of BasePresenter's data manager,
 * schedulers and disposables, a subclass must fetch signed video URLs, send subscriber watch data
 * remotely and locally, check the device IP, and run a SafetyNet check.
 */
package player

import app.network.api.ApiDelegate
import app.ui.base.BottomSheetView
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.ui.base.BasePresenter
import scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

abstract class BaseOfflinePlayerPresenter<V : BottomSheetView>(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {
    abstract fun fetchSignedUrl(videoId: String?, drmToken: String?)
    abstract fun updateSubscriber(videoData: SubscriberData)
    abstract fun updateLocalSubscriber(videoId: String, subsId: Long, orgId: Int, courseId: Long, watchTime: Int)
    abstract fun checkIpAddress(props: HashMap<String, Any>)
    abstract fun checkSafetyNet()
}
