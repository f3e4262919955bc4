package app.soldanix

import app.network.api.ApiDelegate

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter

import io.reactivex.disposables.CompositeDisposable as a_2
import scheduler.SchedulerProvider

import com.google.gson.JsonObject as j_2

import javax.inject.Inject

class SoldaNixPresenter<V : SoldaNixView> @Inject constructor(
        dataManager: ApiDelegate,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: a_2
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SoldaNixPresenterContract<V> {

    private fun onSoldaNixLoaded(soldaNixOrderSettings: SoldaNixOrderSettings) {
        if (!isViewAttached) return
        getMvpView().hideProgress()
        getMvpView().showSoldaNix(soldaNixOrderSettings)
    }

    private fun onSoldaNixLoadError(throwable: Throwable) {
        if (!isViewAttached) return
        getMvpView().hideProgress()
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

    override fun saveSoldaNixOrder(jsonTabsObject: j_2, batchCode: String) {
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
