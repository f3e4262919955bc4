/*
 * Posts a zoom URL to the API and exposes the outcome through two LiveData fields for an observing
 * screen. fetchZoomDetails wraps the URL in a JSON body, subscribes on the io scheduler, and
 * routes the result to zoomResponse or errorMessage.
 */
package app.zoom

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import app.network.api.ApiDelegate
import scheduler.SchedulerProvider
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import com.google.gson.JsonObject

class ZoomViewModel(val dataManager: ApiDelegate, val compositeDisposable: CompositeDisposable, val schedulerProvider: SchedulerProvider) : ViewModel() {

    /**
     * postValue lets these be set from any thread, and observers may see only the latest posted
     * value.
     */
    val zoomResponse = MutableLiveData<BaseResponseModel>()
    val errorMessage = MutableLiveData<String>()

    private fun onZoomSuccess(baseResponseModel: BaseResponseModel) {
        zoomResponse.postValue(baseResponseModel)
    }

    private fun onZoomError(throwable: Throwable) {
        // Posts null when the error is not a RetrofitException, so observers must accept null.
        errorMessage.postValue((throwable as? RetrofitException)?.getErrorMessage())
    }


    fun fetchZoomDetails(zoomUrl: String) {
        compositeDisposable.add(
            dataManager.updateZoomProfile(dataManager.getBaseUrl(), buildZoomRequest(zoomUrl))
                .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ baseResponseModel ->
                        onZoomSuccess(baseResponseModel)
                    }, { throwable ->
                        onZoomError(throwable)
                    }))
    }

    /**
     * For "x" the body is {"zoomUrl":"x"}.
     */
    fun buildZoomRequest(zoomUrl: String): JsonObject {
        val request = JsonObject()
        request.addProperty("zoomUrl",zoomUrl)

        return request

    }

    override fun onCleared() {
        // Disposing cancels any request still running, so no result is posted after the ViewModel
        // is cleared.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }

}
