/*
 * Sends a batch code to the API's deleteBatch call and reports the outcome to a bottom-sheet view.
 * fetchBatchDetails shows progress, runs the request on the io scheduler and handles the result on
 * the ui scheduler. Each of the two handlers then hides progress and calls showErrorMessage.
 */
package app.batchcode

import io.reactivex.disposables.CompositeDisposable
import app.network.api.ApiDelegate
import scheduler.SchedulerProvider
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import javax.inject.Inject

class BatchCodePresenter<V : BatchCodeMvpView>
@Inject constructor(dataManager: ApiDelegate,
                    schedulerProvider: SchedulerProvider,
                    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(
        dataManager,
        schedulerProvider,
        compositeDisposable), BatchCodeMvpPresenter<V> {




    /**
     * Must be called while a view is attached, since progress is shown before any attachment
     * check.
     */
    override fun fetchBatchDetails(batchCode: String) {
        mvpView.showProgress()
        compositeDisposable.add(
            dataManager.deleteBatch(dataManager.getBaseUrl(),batchCode)
                .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ baseResponse ->
                        onFetchSuccess(baseResponse)
                    }, { throwable ->
                        onFetchError(throwable)
                    }))
    }

    /**
     * Passing null signals success; the response body is not read.
     */
    private fun onFetchSuccess(baseResponse: BaseResponseModel) {
        // The view may have detached while the request ran, so no view call is made then.
        if (!isViewAttached) {
            return
        }
        mvpView.hideProgress()

        mvpView.showErrorMessage(null)
    }

    private fun onFetchError(throwable: Throwable) {
        if (!isViewAttached) {
            return
        }
        mvpView.hideProgress()
        // Falls back to a generic message when no server message is available
        val errorMsg = (throwable as? RetrofitException)?.getErrorMessage() ?: "Some error occurred"
        mvpView.showErrorMessage(errorMsg)
    }


}
