/*
 * Each progress report from the player is queued as an Update with status 0. syncSubscriber later
 * marks the matching pending updates as status 1 under a subscriber id, and the count methods read
 * that same list. Subscriber data arriving through the service is sent in a coroutine. stopUpdates
 * clears the Rx subscriptions, stops the attached service and drops the reference to it.
 */
package co.valmera.app.ui.common.jwplayer.updatesubscriberservice

import android.content.Context
import app.network.api.ApiDelegate
import app.offline.subscriber.QuariVikUtility
import app.quarivik.inject.QuariVikContract
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import scheduler.SchedulerProvider

/**
 * The player's watch-progress updater run by [QuariVikService]: it keeps the progress updates of each content
 * (status 0 pending, 1 synced) and sends a subscriber record to the server through [QuariVikUtility].
 */
class QuariVikPresenter @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<Any?>(dataManager, schedulerProvider, compositeDisposable), QuariVikContract {

    @Inject
    @JvmField
    var context: Context? = null

    /**
     * One progress report; subscriberId stays null until syncSubscriber marks it.
     */
    private class Update(val contentId: String, val timeStamp: Long, var subscriberId: String? = null, var status: Int = 0)

    private val updates = ArrayList<Update>()
    private var service: QuariVikService? = null

    override fun attachService(updateService: QuariVikService) {
        service = updateService
    }

    override fun onSubscriberData(subscriberData: SubscriberData) {
        coroutineScope.launch { QuariVikUtility(dataManager).updateSubscriber(subscriberData, null) }
    }

    override fun getUpdateCount(contentId: String, status: Int): Int =
        updates.count { it.contentId == contentId && it.status == status }

    /**
     * Marks as synced every pending update of the content whose timeStamp is at or before the
     * given one. For example, pending updates at 100, 200 and 300 with timeStamp 200 mark the
     * first two and return 2. Updates that are already synced are not counted again.
     */
    override fun syncSubscriber(subscriberId: String, contentId: String, timeStamp: Long): Int {
        val synced = updates.filter { it.contentId == contentId && it.status == 0 && it.timeStamp <= timeStamp }
        synced.forEach { it.subscriberId = subscriberId; it.status = 1 }
        return synced.size
    }

    override fun getPendingCount(subscriberId: String, contentId: String, status: Int): Int =
        updates.count { it.subscriberId == subscriberId && it.contentId == contentId && it.status == status }

    override fun updateSubscriberData(contentId: String, spaceId: String, timeStamp: Long, totalTime: Long, watchedTime: Long): Int {
        updates.add(Update(contentId, timeStamp))
        // Returns the number of still-pending updates for this content, including the one just
        // added.
        return getUpdateCount(contentId, 0)
    }

    override fun stopUpdates() {
        compositeDisposable.clear()
        service?.stopSelf()
        service = null
    }
}
