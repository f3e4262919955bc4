/*
 * Sends a category name to addTags as a JSON body, running the request on the io scheduler and
 * delivering the result on the UI scheduler. The subscription is held in compositeDisposable. On
 * success, progress is hidden and the new tag's nameId goes to the view. On a RetrofitException,
 * the name is saved in a Bundle under PARAM_NAME and passed to handleError with the tag
 * ARG_API_ADD_CATEGORY. When openWebPage later receives that tag, it replays addCategory with the
 * saved name.
 */
package app.selecttags.di

import android.os.Bundle
import app.network.api.ApiDelegate
import co.valmera.app.data.model.freeresources.NewAddedTagModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable as DisposableStore
import javax.inject.Inject
import com.google.gson.JsonObject as JsonBody
import scheduler.SchedulerProvider

class AddCategoryPresenterImpl<V : AddCategoryView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: DisposableStore
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), AddCategoryPresenter<V> {

    companion object {
        /**
         * Bundle key shared by onAddCategoryError, which writes it, and openWebPage, which reads
         * it.
         */
        const val PARAM_NAME = "PARAM_NAME"
        /**
         * Tag that links a failed request to its replay in openWebPage.
         */
        const val ARG_API_ADD_CATEGORY = "Add_Category_API"
    }

    // Repeats the call named by tag with the parameters saved in the bundle
    override fun openWebPage(bundle: Bundle?, tag: String?) {

        // Any other tag does nothing. A null bundle makes the name null.
        when (tag) {

            ARG_API_ADD_CATEGORY -> addCategory(bundle?.getString(PARAM_NAME))

        }
    }

    override fun addCategory(name: String?) {
        // Hidden again in whichever callback runs, but only while the view is still attached.
        mvpView.showProgress()
        compositeDisposable.add(
            dataManager.addTags(dataManager.getBaseUrl(), createRequestBody(name))
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.uiScheduler)
                .subscribe(
                    {
                        onTagAdded(it)
                    }, {
                        onAddCategoryError(name, it)
                    }
                )
        )
    }

    private fun onTagAdded(it: NewAddedTagModel) {
        // The result can arrive after the view has detached. In that case the callback returns
        // without touching the view.
        if (!isViewAttached) {
            return
        }
        mvpView.hideProgress()
        mvpView.onCategoryAdded(it.tag.nameId)
    }

    private fun onAddCategoryError(name: String?, e: Throwable) {
        if (!isViewAttached) {
            return
        }
        val bundle = Bundle()
        bundle.putString(PARAM_NAME, name)
        // Other errors skip handleError and only hide the progress.
        if (e is RetrofitException) {
            handleError(e, bundle, ARG_API_ADD_CATEGORY)
        }
        mvpView.hideProgress()
    }

    fun createRequestBody(name: String?): JsonBody {
        val jsonObject = JsonBody()
        // Gson writes a null name as JSON null. For example, "Work" gives {"name":"Work"}.
        jsonObject.addProperty("name", name)
        return jsonObject
    }
}
