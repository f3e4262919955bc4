/*
 * Refreshes the access token and fetches a test link, publishing each result through LiveData for
 * the UI to observe. Both requests run on the io scheduler, deliver on the ui scheduler and are
 * held in one CompositeDisposable, which is disposed in onCleared. A token refresh stores the new
 * token and expiry, then posts to tokenLiveData; a failed refresh posts an empty string. Test link
 * errors go to the BaseController, which also supplies the rest of UserSessionView by delegation.
 */
package app.injector.peerchallenge

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import app.deeplink.DeeplinkRouter
import app.network.api.ApiDelegate
import app.ui.base.UserSessionView

import co.valmera.app.data.model.base.AuthTokenModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseController
import co.valmera.app.utils.AppConstants

import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import scheduler.SchedulerProvider

import javax.inject.Inject

class TestLinkViewModel @Inject constructor(
    private val dataManager: ApiDelegate,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseController
) : ViewModel(), UserSessionView by base {


    /**
     * Receives each successfully fetched TestLinkModel; errors never post here.
     */
    val testLinkLiveData = MutableLiveData<TestLinkModel>()
    /**
     * Gets the stored base URL after a successful refresh, or an empty string after a failed one,
     * so observers can tell the outcome.
     */
    val tokenLiveData = MutableLiveData<String>()


    /**
     * The request body reads the stored refresh token when the call is built, so it must already
     * be saved before this runs.
     */
    fun refreshToken(orgId: Int) {

        compositeDisposable.add(dataManager.refreshAccessTokenModel(buildRefreshRequest(orgId))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                saveTokens(it)
            }, { onRefreshError(it) }))
    }

    /**
     * Builds a body of the form {"refreshToken": <stored token>, "orgId": orgId}.
     */
    private fun buildRefreshRequest(orgId: Int): JsonObject {
        val refreshToken = dataManager.getRefreshToken()
        return JsonObject().apply {
            addProperty("refreshToken", refreshToken)
            addProperty("orgId", orgId)
        }
    }

    /**
     * Runs on the ui scheduler; the token and expiry are stored before anything is posted, so
     * observers see the updated values.
     */
    private fun saveTokens(authTokenModel: AuthTokenModel) {
        dataManager.setAccessToken(authTokenModel.getAuthToken().getToken())
        dataManager.setLastSync(authTokenModel.getAuthToken().getTokenExpiryTime())
        // The hash is only set when a base URL is stored; the post below still happens when it is
        // null.
        dataManager.getBaseUrl()?.let { DeeplinkRouter.setHash(it) }
        tokenLiveData.postValue(dataManager.getBaseUrl())
    }

     /**
      * The throwable is ignored; only the empty-string signal reaches observers.
      */
     private fun onRefreshError(e: Throwable?) {
        tokenLiveData.postValue("")
    }

    fun isLoggedIn6(): Boolean {
        return dataManager.getLoginMode() == AppConstants.LoginMode.MODE_LOGGED_IN.getType()
    }

    fun getAccessToken(): String? {
        return dataManager.getBaseUrl()
    }

    /**
     * The base URL is read from storage when the call is built, not when it runs.
     */
    fun fetchTestLink(id : Int) {
        compositeDisposable.add(dataManager.getTestLink(dataManager.getBaseUrl(),id)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onTestLinkSuccess(it)
            }, { onTestLinkError(it) }))
    }
    private fun onTestLinkSuccess(it: TestLinkModel) {
        testLinkLiveData.postValue(it)
    }

    private fun onTestLinkError(it: Throwable) {
        // Any error that is not a RetrofitException arrives at handleError as null.
        handleError(it as? RetrofitException, null, null)
    }


    override fun onCleared() {
        // A disposed CompositeDisposable disposes anything added later, so no request started
        // afterwards can post to this ViewModel.
        if(!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }

    override fun handleError(retrofitException: RetrofitException?, bundle: Bundle?, str: String?) {
        base.handleError(retrofitException, bundle, str)
    }

    override fun openWebPage(bundle: Bundle?, str: String?) {
        base.openWebPage(bundle, str)
    }


}
