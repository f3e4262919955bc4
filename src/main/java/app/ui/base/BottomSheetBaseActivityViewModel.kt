package app.ui.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.login.LoginResult
import app.network.api.ApiDelegate
import co.valmera.app.ui.base.BaseController
import co.valmera.app.ui.common.loginV2.RegistrationData
import javax.inject.Inject

/**
 * The ViewModel behind the phone-verification sheets: [loginResult] carries how a verification ended
 * (set by the VerifyUser*SuspendLambda callbacks).
 */
class BottomSheetBaseActivityViewModel @Inject constructor(
    presenter: BaseController,
    application: Application,
    val dataManager: ApiDelegate
) : AndroidViewModel(application) {

    /**
     * Nothing in this class posts to it.
     */
    val loginResult = MutableLiveData<Resource<LoginResult>>()

    /** Ends a guest's session without asking: its access token is dropped. */
    fun callSilentLogOutGuest(): Boolean? {
        dataManager.setAccessToken(null)
        // Always returns true. Only the stored token is cleared; no server call is made here.
        return true
    }

    companion object {
        /**
         * The first read runs the Lazy's initializer; later reads return that same instance.
         */
        fun getRegistrationDataFrom(registrationData: Lazy<RegistrationData>): RegistrationData {
            return registrationData.value
        }
    }
}
