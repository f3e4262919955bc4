/*
 * Refreshes the access token with a blocking call through the data manager. On HTTP 200 it stores
 * the new token and its expiry time, then opens the requested web page. Any other status code, or
 * an IOException, leaves the stored token unchanged and calls setLoadingVisible(true).
 */
package app.ui.base

import android.os.Bundle
import app.network.api.ApiDelegate
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import java.io.IOException

open class AuthTokenPresenter<V : BottomSheetView>(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable){

    override fun fetchAuthToken(data: Bundle?, screenName: String?) {
        val responseCall = dataManager.refreshAccessTokenCall(refreshTokenRequest())
        try {
            // execute() runs the request on the calling thread and waits for the response.
            val response = responseCall.execute()
            if (response.code() == 200) {
                val responseRefresh = response.body()
                dataManager.setAccessToken(responseRefresh!!.authToken.token)
                dataManager.setLastSync(responseRefresh.authToken.tokenExpiryTime)
                openWebPage(data, screenName)
            } else {
                setLoadingVisible(true)

            }
        } catch (e: IOException) {
            setLoadingVisible(true)
        }
    }


}
