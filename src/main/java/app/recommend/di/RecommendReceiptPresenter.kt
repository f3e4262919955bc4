/*
 * Loads up to 100 users for one course and hands them to the bound view, with a progress indicator
 * while the request runs. loadUsers runs the request on the io scheduler and delivers the result
 * on the ui scheduler. On failure it packs the course id into a Bundle and passes it to
 * handleError with the tag API_GET_USERS. When openWebPage later receives that tag, it reads the
 * id back out and repeats the load.
 */
package app.recommend.di

import android.os.Bundle
import app.network.api.ApiDelegate
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

/** The recommendation receipt selection screen's presenter: it loads the users to pick from. */
class RecommendReceiptPresenter<V : RecommendReceiptView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), RecommendReceiptContract<V> {

    override fun loadUsers(courseId: Int) {
        view.showProgress()
        compositeDisposable.add(dataManager.getRecommendUsers(dataManager.getBaseUrl(), PAGE_SIZE, 0, courseId, null, emptyMap())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // The view may have gone while the request ran, so both outcomes are dropped
                // without touching it.
                if (!isViewAttached) return@subscribe
                view.hideProgress()
                // A missing response body or user list shows an empty list.
                view.showUsers(it.data?.users ?: arrayListOf())
            }, {
                if (!isViewAttached) return@subscribe
                view.hideProgress()
                handleError(it as? RetrofitException, Bundle().apply { putInt(PARAM_COURSE_ID, courseId) }, API_GET_USERS)
            }))
    }

    override fun openWebPage(bundle: Bundle?, tag: String?) {
        // A null bundle, or one without the id, reloads with -1.
        if (tag == API_GET_USERS) loadUsers(bundle?.getInt(PARAM_COURSE_ID, -1) ?: -1)
    }

    companion object {
        private const val PAGE_SIZE = 100
        private const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        private const val API_GET_USERS = "API_GET_USERS"
    }
}
