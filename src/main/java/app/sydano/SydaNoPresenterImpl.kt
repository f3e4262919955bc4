/*
 * Fetches store tabs with a query-and-variables JSON body on the io scheduler and delivers the
 * result to the view on the ui scheduler. Success passes the storeTabs list, which may be null, to
 * showTabs. Failure hands the error to handleError with a bundle holding the query. openWebPage
 * reads that query back under FETCH_STORE_CARDS_API to repeat the fetch. Both callbacks do nothing
 * once the view is detached.
 */
package app.sydano

import android.os.Bundle
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.sydaNo.FetchStoreTabsResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import scheduler.SchedulerProvider
import app.network.api.ApiDelegate
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SydaNoPresenterImpl<V : SydaNoView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
): BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SydaNoPresenter<V> {

    companion object {
        private const val FETCH_STORE_CARDS_API = "FETCH_STORE_CARDS_API"
        private const val FETCH_TAB_QUERY = "FETCH_TAB_QUERY"
    }

    override fun openWebPage(bundle: Bundle?, apiTag: String?) {
        when(apiTag){
            // Other tags are ignored, and a missing query becomes an empty string.
            FETCH_STORE_CARDS_API -> fetchTabs(bundle?.getString(FETCH_TAB_QUERY,"") ?: "")
        }

    }

    override fun fetchTabs(tabQuery: String) {
        // The subscription is kept in compositeDisposable along with the base presenter's other
        // work.
        compositeDisposable.add(
            dataManager.fetchStoreTabsAlt(prepareGetTabsQueryParams(tabQuery))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onTabsFetched(it)
                }, {
                    onTabsFetchFailed(tabQuery, it)
                })
        )
    }

    private fun onTabsFetched(it: FetchStoreTabsResponseModel) {
        // Results that arrive after the view detaches are dropped.
        if (!isViewAttached) {
            return
        }
        (mvpView as SydaNoView).showTabs(it.data?.withAuth?.storeTabs)
        if (ValmeraApplication.O > 0) {
            ValmeraApplication.O = 0
        }
    }

    private fun onTabsFetchFailed(tabQuery: String, it: Throwable) {
        if (!isViewAttached) {
            return
        }
        val bundle = Bundle().apply {
            putString(FETCH_TAB_QUERY, tabQuery)
        }
        // An error that is not a RetrofitException is passed as null.
        handleError(it as? RetrofitException, bundle, FETCH_STORE_CARDS_API)
    }

    private fun prepareGetTabsQueryParams(tabQuery: String): JsonObject {

        // The query field holds the tab query text, and the variables field holds the object from
        // getGetTabParams.
        return JsonObject().apply {
            addProperty("query", tabQuery)
            add("variables", getGetTabParams())
        }
    }

    private fun getGetTabParams(): JsonObject? {
        return JsonObject().apply {
            addProperty("token", dataManager.getBaseUrl())
            // studentId is added only for premium users; token is always present.
            if (isPremiumUser()) {
                addProperty("studentId", dataManager.getLastOpenedTab().toString())
            }
        }
    }

}
