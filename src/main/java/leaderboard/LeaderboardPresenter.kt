/*
 * Loads leaderboard pages and keeps failed requests repeatable. getLeaderboard fetches PAGE_SIZE
 * rows on the io scheduler and delivers them on the ui scheduler. On failure it packs its own
 * arguments into a Bundle tagged API_LEADERBOARD for handleError. openWebPage reads such a bundle
 * back and sends the same request again.
 */
package leaderboard

import android.os.Bundle
import app.network.api.ApiDelegate
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class LeaderboardPresenter<V : LeaderboardView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), LeaderboardMvpPresenter<V> {

    override fun getLeaderboard(testId: Int, batchTestId: Int, batchIds: HashSet<Int>, offset: Int) {
        // A set holding 3 and 7 becomes "[3,7]": the set's toString with the spaces removed, in
        // the set's iteration order. An empty set sends null.
        val batchIdArray = if (batchIds.isEmpty()) null else batchIds.toString().replace(" ", "")
        // hasMore is true only for a full page. A page of 20 rows reports more; a page of 12 rows
        // ends the list.
        compositeDisposable.add(dataManager.getLeaderboard(dataManager.getAccessToken(), testId, PAGE_SIZE, offset,
                batchTestId.toString(), batchIdArray)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                if (isViewAttached) view.showLeaderboard(response, (response.data?.leaderboard?.size ?: 0) == PAGE_SIZE)
            }, { throwable ->
                // Keep the request so the call can be repeated
                val bundle = Bundle()
                bundle.putInt("PARAM_TEST_ID", testId)
                bundle.putInt("PARAM_BATCH_TEST_ID", batchTestId)
                // The HashSet goes in as a Serializable, which is what lets openWebPage cast it
                // back below.
                bundle.putSerializable("PARAM_BATCH_IDS", batchIds)
                bundle.putInt("PARAM_OFFSET", offset)
                handleError(throwable as? RetrofitException, bundle, "API_LEADERBOARD")
            }))
    }

    @Suppress("UNCHECKED_CAST")
    override fun openWebPage(bundle: Bundle?, apiTag: String?) {
        if (apiTag == "API_LEADERBOARD") {
            // The !! throws if this tag ever arrives without a bundle.
            getLeaderboard(bundle!!.getInt("PARAM_TEST_ID"), bundle.getInt("PARAM_BATCH_TEST_ID"),
                bundle.getSerializable("PARAM_BATCH_IDS") as HashSet<Int>, bundle.getInt("PARAM_OFFSET"))
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
