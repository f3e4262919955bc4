package app.injector.peerchallenge

import android.os.Bundle

import androidx.lifecycle.f0_2
import androidx.lifecycle.y_2

import app.deeplink.DeeplinkRouter
import app.network.api.ApiDelegate
import app.ui.base.UserSessionView

import co.valmera.app.data.model.base.AuthTokenModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseController
import co.valmera.app.utils.AppConstants

import ju.a_2
import mq.j_2
import rx.SchedulerProvider

import javax.inject.Inject

class TestLinkViewModel @Inject constructor(
    private val dataManager: ApiDelegate,
    private val compositeDisposable: a_2,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseController
) : f0_2(), UserSessionView {


    val testLinkLiveData = y_2<TestLinkModel>()
    val tokenLiveData = y_2<String>()


    fun refreshToken(orgId: Int) {

        compositeDisposable.b(dataManager.refreshAccessTokenModel(buildRefreshRequest(orgId))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                saveTokens(it)
            }, { onRefreshError(it) }))
    }

    private fun buildRefreshRequest(orgId: Int): j_2 {
        val refreshToken = dataManager.getLocale3()
        return j_2().apply {
            s("refreshToken", refreshToken)
            r("orgId", orgId)
        }
    }

    private fun saveTokens(authTokenModel: AuthTokenModel) {
        dataManager.setUserEmail(authTokenModel.getAuthToken().getToken())
        dataManager.setLastSync(authTokenModel.getAuthToken().getTokenExpiryTime())
        dataManager.getBaseUrl()?.let { DeeplinkRouter.setHash(it) }
        tokenLiveData.m(dataManager.getBaseUrl())
    }

     private fun onRefreshError(e: Throwable?) {
        tokenLiveData.m("")
    }

    fun isLoggedIn6(): Boolean {
        return dataManager.getLoginAttempts() == AppConstants.LoginMode.MODE_LOGGED_IN.getType()
    }

    fun getAccessToken(): String? {
        return dataManager.getBaseUrl()
    }

    fun fetchTestLink(id : Int) {
        compositeDisposable.b(dataManager.getTestLink(dataManager.getBaseUrl(),id)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onTestLinkSuccess(it)
            }, { onTestLinkError(it) }))
    }
    private fun onTestLinkSuccess(it: TestLinkModel) {
        testLinkLiveData.m(it)
    }

    private fun onTestLinkError(it: Throwable) {

    }


    override fun wb() {
        if(!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.wb()
    }

    override fun handleError(retrofitException: RetrofitException?, bundle: Bundle?, str: String?) {
        base.handleError(retrofitException, bundle, str)
    }

    override fun openWebPage(bundle: Bundle?, str: String?) {
        base.openWebPage(bundle, str)
    }


}
