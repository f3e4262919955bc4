/*
 * Loads the categories for an id through getCategoryDeeplink and passes them to the attached
 * CategoryView, showing progress until a result or error arrives. Each step returns early when no
 * view is attached. Failures other than HTTP 406 go to handleError with the id stored in a Bundle
 * under PARAM_TAG_CAT_ID. openWebPage reads that id back under API_GET_CAT to retry the same load.
 */
package app.di.videostore

import android.os.Bundle

import co.valmera.app.data.model.videostore.categories.GetCategoryResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter

import app.network.api.ApiDelegate as DataManager
import scheduler.SchedulerProvider

import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class CategoryPresenter <V : CategoryView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
): BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CategoryContract<V>{

    override fun loadCategories(categoryId: Int) {
        if(!isViewAttached()) return
        getView()?.showProgress()
        compositeDisposable.add(
            dataManager.getCategoryDeeplink(dataManager.getBaseUrl(), categoryId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({onCategoriesLoaded(it)}, { onCategoriesError(categoryId, it)} )
        )
    }

    private fun onCategoriesLoaded(response: GetCategoryResponseModel) {
        if(!isViewAttached()) return
        getView()?.hideProgress()
        getView()?.showCategories(response.categoryList)
    }

    private fun onCategoriesError(categoryId: Int, throwable: Throwable) {
        if(!isViewAttached()) return
        getView()?.hideProgress()
        val rException = if(throwable is RetrofitException) throwable else null
        // Errors that are not a RetrofitException have no HTTP code, so they are handled below.
        val isSessionExpired = rException?.httpCode() == 406
        // On 406 progress is already hidden and nothing else happens.
        if(isSessionExpired) return
        handleError(rException, Bundle().apply { putInt(PARAM_TAG_CAT_ID, categoryId) }, API_GET_CAT)
    }

    /**
     * Unknown tags and a null bundle are ignored; Bundle.getInt returns 0 when the key is missing.
     */
    override fun openWebPage(tag: Bundle?, apiTag: String?) {
        when(apiTag) {
            API_GET_CAT -> tag?.let {
                loadCategories(it.getInt(PARAM_TAG_CAT_ID))
            }
        }
    }

    companion object {
        const val PARAM_TAG_CAT_ID = "PARAM_TAG_CAT_ID"
        const val API_GET_CAT = "API_GET_CAT"
    }
}
