/*
 * Runs the category sheet's network calls: fetchCategories loads categories for the chosen parents
 * and submitCategories posts the final selection. Both show progress first, run the request on the
 * io scheduler, deliver on the ui scheduler and hide progress on success or error; the error
 * itself is not shown. Each subscription is added to the shared CompositeDisposable.
 */
package app.category.di

import co.valmera.app.data.model.chatV2.Category
import co.valmera.app.data.model.chatV2.CategoryPostResponseModel
import co.valmera.app.data.model.chatV2.CategoryResponseModel
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import app.network.api.ApiDelegate
import scheduler.SchedulerProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CategoryPresenter<V : CategoryView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(
    dataManager,
    schedulerProvider,
    compositeDisposable
), CategoryContract<V> {

    /**
     * Example: {A with hasSubCategory YES, B, C} is posted as categoryIds [B.id, C.id], so only
     * ids of categories without sub-categories are sent.
     */
    override fun submitCategories(selectedCategories: HashSet<Category>) {
        getView().showProgress()

        // keep only categories without sub-categories
        val leafCategorySelection = HashSet<Category>()
        for (item in selectedCategories) {
            if (item.hasSubCategory != AppConstants.YesNo.YES.value) {
                leafCategorySelection.add(item)
            }
        }
        getCompositeDisposable().add(
            dataManager.addOrgCategoryMap(
                dataManager.getBaseUrl(),
                buildCategoryIdsBody(leafCategorySelection)
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    getView().hideProgress()
                    getView().showSubmitSuccess(it.message, it.categoryResponse?.deeplink)
                }, {
                    getView().hideProgress()
                })
        )
    }

    override fun fetchCategories(selectedCategories: HashSet<Category>) {
        getView().showProgress()

        // Sent as the list's toString: ids 3 and 7 become "[3, 7]", ordered by HashSet iteration,
        // and an empty selection becomes "[]".
        var categoryIds: ArrayList<Int> = ArrayList()
        if (selectedCategories.isNotEmpty()) {
            categoryIds = ArrayList(0)
            for (item in selectedCategories) {
                categoryIds.add(item.id)
            }
        }
        getCompositeDisposable().add(
            dataManager.getOrgCategories(
                dataManager.getBaseUrl(),
                categoryIds.toString()
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ response ->
                    getView().hideProgress()
                    getView().showCategories(response.categoryResponse)
                }, {
                    getView().hideProgress()
                })
        )
    }

    /**
     * Produces {"categoryIds":[...]} with one number per item; an empty set yields an empty array.
     */
    fun buildCategoryIdsBody(items: HashSet<Category>): JsonObject {
        val categoryIdsArray = JsonArray()
        for (item in items) {
            categoryIdsArray.add(item.id)
        }
        return JsonObject().apply {
            add("categoryIds", categoryIdsArray)
        }
    }
}
