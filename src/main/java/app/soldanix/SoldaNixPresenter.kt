/*
 * Loads and saves the SoldaNix order settings for a batch code on behalf of a SoldaNixView. Each
 * call shows progress, runs the request on the io scheduler, handles the result on the ui
 * scheduler and adds the subscription to the shared CompositeDisposable. Every result handler
 * returns at once if no view is attached; otherwise it hides progress and then shows the settings,
 * reports a successful save or passes the error to handleError.
 */
package app.soldanix

import app.network.api.ApiDelegate

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter

import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider

import com.google.gson.JsonObject

import javax.inject.Inject

class SoldaNixPresenter<V : SoldaNixView> @Inject constructor(
        dataManager: ApiDelegate,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SoldaNixPresenterContract<V> {

    private fun onSoldaNixLoaded(soldaNixOrderSettings: SoldaNixOrderSettings) {
        if (!isViewAttached) return
        getMvpView().hideProgress()
        getMvpView().showSoldaNix(soldaNixOrderSettings)
    }

    private fun onSoldaNixLoadError(throwable: Throwable) {
        if (!isViewAttached) return
        getMvpView().hideProgress()
        // A throwable that is not a RetrofitException reaches handleError as null, together with
        // this tag.
        handleError(throwable as? RetrofitException, null, "API_GET_ONLINE_COURSES")
    }

    private fun onSoldaNixSaved(baseResponseModel: BaseResponseModel) {
        if (!isViewAttached) return
        getMvpView().hideProgress()
        getMvpView().onSaveSuccess()
    }

    private fun onSoldaNixSaveError(throwable: Throwable) {
        if (!isViewAttached) return
        getMvpView().hideProgress()
        handleError(throwable as? RetrofitException, null, "API_GET_ONLINE_COURSES")
    }

    /**
     * The body is sent as given; the response content is not read, and only success or failure
     * reaches the view.
     */
    override fun saveSoldaNixOrder(jsonTabsObject: JsonObject, batchCode: String) {
        mvpView.showProgress()
        compositeDisposable.add(dataManager.updateSoldaNix(
                dataManager.getBaseUrl(), jsonTabsObject, batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        { onSoldaNixSaved(it) },
                        { onSoldaNixSaveError(it) }))
    }

    override fun loadSoldaNix(batchCode: String) {
        mvpView.showProgress()
        compositeDisposable.add(dataManager.getSoldaNix(dataManager.getBaseUrl(), batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        { onSoldaNixLoaded(it) },
                        { onSoldaNixLoadError(it) }))
    }
}
