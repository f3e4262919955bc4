/*
 * loadItems shows progress, fetches on the io scheduler, observes on the ui scheduler, and then
 * either shows the categories or passes the error to handleError. The error call gets a bundle
 * holding categoryId and the tag API_GET_ITEMS. openWebPage re-runs loadItems when it gets that
 * tag and such a bundle. The subscription goes into compositeDisposable, so clearing that
 * disposable drops a pending request.
 */
package app.di.multiselect

import android.os.Bundle
import app.network.api.ApiDelegate
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.Selectable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

/** The multi-item selection screen's presenter: it loads the sub-categories of a category. */
class MultiItemSelectPresenter<V : MultiItemSelectView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), MultiItemSelectMvpPresenter<V> {

    override fun loadItems(categoryId: String?) {
        view.showProgress()
        compositeDisposable.add(dataManager.getCategoriesLevelOne(dataManager.getBaseUrl(), categoryId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // The response can arrive after the view detaches, so the view is checked before
                // it is touched.
                if (!isViewAttached) return@subscribe
                view.hideProgress()
                // Null data or null categories become an empty list.
                view.showItems(ArrayList<Selectable>(it.data?.categories.orEmpty()))
            }, {
                if (!isViewAttached) return@subscribe
                view.hideProgress()
                // An error that is not a RetrofitException reaches handleError as null.
                handleError(it as? RetrofitException, Bundle().apply { putString(PARAM_CATEGORY_ID, categoryId) }, API_GET_ITEMS)
            }))
    }

    override fun openWebPage(bundle: Bundle?, tag: String?) {
        if (tag == API_GET_ITEMS) loadItems(bundle?.getString(PARAM_CATEGORY_ID))
    }

    companion object {
        const val PARAM_CATEGORY_ID = "PARAM_CATEGORY_ID"
        const val PARAM_SELECTED_IDS = "PARAM_SELECTED_IDS"
        private const val API_GET_ITEMS = "API_GET_ITEMS"
    }
}
