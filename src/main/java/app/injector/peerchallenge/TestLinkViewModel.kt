package app.injector.peerchallenge

import android.os.Bundle

import androidx.lifecycle.ViewModel as f0_2
import androidx.lifecycle.MutableLiveData as y_2

import app.deeplink.DeeplinkRouter
import app.network.api.ApiDelegate
import app.ui.base.UserSessionView

import co.valmera.app.data.model.base.AuthTokenModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseController
import co.valmera.app.utils.AppConstants

import io.reactivex.disposables.CompositeDisposable as a_2
import com.google.gson.JsonObject as j_2
import scheduler.SchedulerProvider

import javax.inject.Inject

class TestLinkViewModel @Inject constructor(
    private val dataManager: ApiDelegate,
    private val compositeDisposable: a_2,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseController
) : f0_2(), UserSessionView by base {


    val testLinkLiveData = y_2<TestLinkModel>()
    val tokenLiveData = y_2<String>()


    fun refreshToken(orgId: Int) {

        compositeDisposable.add(dataManager.refreshAccessTokenModel(buildRefreshRequest(orgId))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                saveTokens(it)
            }, { onRefreshError(it) }))
    }

    private fun buildRefreshRequest(orgId: Int): j_2 {
        val refreshToken = dataManager.getLocale3()
        return j_2().apply {
            addProperty("refreshToken", refreshToken)
            addProperty("orgId", orgId)
        }
    }

    private fun saveTokens(authTokenModel: AuthTokenModel) {
        dataManager.setAccessToken(authTokenModel.getAuthToken().getToken())
        dataManager.setLastSync(authTokenModel.getAuthToken().getTokenExpiryTime())
        dataManager.getBaseUrl()?.let { DeeplinkRouter.setHash(it) }
        tokenLiveData.postValue(dataManager.getBaseUrl())
    }

     private fun onRefreshError(e: Throwable?) {
        tokenLiveData.postValue("")
    }

    fun isLoggedIn6(): Boolean {
        return dataManager.loginAttempts == AppConstants.LoginMode.MODE_LOGGED_IN.getType()
    }

    fun getAccessToken(): String? {
        return dataManager.getBaseUrl()
    }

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
        handleError(it as? RetrofitException, null, null)
    }


    override fun onCleared() {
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
