package co.valmera.app.ui.common.splash

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.common.parseDeeplink
import app.deeplink.DeeplinkRouter
import app.deeplink.FingerprintHelper
import app.di.payment.isNumeric
import app.login.OtpLoginViewModel
import app.login.OtpState
import app.otp.dialog.OtpVerificationBottomSheet
import app.profile.infoedit.ProfileEditCallback
import app.security.FingerprintLevel
import app.splash.SplashViewModel
import co.april2019.ls.R
import co.valmera.app.cloudmessaging.handle.FcmHandlerImpl
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.loginV2.LoginBottomSheetActivity
import co.valmera.app.ui.common.signup.SignupActivity
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import com.google.gson.Gson

/**
 * The launcher: loads the org's login settings, then goes to login when no user is logged in, else
 * loads the user, the org and the bottom tabs and opens the home screen with those tabs.
 */
class KSplashActivity : BaseActivity(), ProfileEditCallback {

    private lateinit var viewModel: SplashViewModel
    private val otpLogin by lazy { ViewModelProvider(this, viewModelFactory)[OtpLoginViewModel::class.java] }
    /**
     * Tells the fragment callback whether the OTP sheet closed after a verification or was
     * cancelled.
     */
    private var verified = false
    private var credentials: String? = null // the number or e-mail the user logged in with

    // The login form gives the mobile number or e-mail; the OTP sheet verifies it, then the user is checked
    private val login = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val credentials = result.data?.getStringExtra(LoginBottomSheetActivity.EXTRA_CREDENTIALS)
        // Kept for the user check and the sign-up form that may follow it.
        this@KSplashActivity.credentials = credentials
        verified = false
        // A login form closed without credentials closes the launcher too.
        if (credentials == null) finish()
        else OtpVerificationBottomSheet(viewModelFactory, credentials.takeUnless { it.isNumeric() }, this, null, credentials.takeIf { it.isNumeric() })
            .show(supportFragmentManager, "OtpVerifyBottomSheet")
    }

    // Back from the sign-up form, a registered user is checked again (and goes on to the home), else logs in again
    private val signup: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) checkUser() else openLogin()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        viewModel = ViewModelProvider(this, viewModelFactory)[SplashViewModel::class.java]

        viewModel.orgSettingsLiveData.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> when {
                    // A logged-in user goes straight to loading. Guest login happens only when the
                    // org's flag is YES; every other case opens the login form.
                    viewModel.isLoggedIn4() -> viewModel.callApisInAsync()
                    resource.data?.guestLoginEnabled == AppConstants.YesNo.YES.value -> loginGuest()
                    else -> openLogin()
                }
                // The error message is shown, with nothing started after it.
                ResourceStatus.ERROR -> findViewById<TextView>(R.id.tv_splash_error).text = resource.exception?.message
                ResourceStatus.LOADING -> Unit
            }
        }
        viewModel.bottomTabsLiveData.observe(this) { resource ->
            if (resource.status == ResourceStatus.SUCCESS) {
                // Only a successful tabs load opens the home, with the tabs passed along as JSON.
                openNext(Intent(this, HomeActivity::class.java).putExtra(HomeActivity.EXTRA_TABS, Gson().toJson(resource.data)))
            }
        }
        // Cancelling the OTP sheet brings the login form back
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                // The login form comes back only for an unverified sheet while this screen is at
                // least STARTED. A sheet torn down by recreation or in the background brings
                // nothing back. Passing false limits this to the manager's own fragments, not
                // nested ones.
                if (f is OtpVerificationBottomSheet && !verified && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) openLogin()
            }
        }, false)
        // A missing org code is sent as "".
        viewModel.fetchOrgSettings(this, viewModel.dataManager.getOrgId(), viewModel.dataManager.getOrgCode().orEmpty())
        // Runs alongside the splash and stops on its own; nothing here waits for it.
        startService(Intent(this, UtmUpdateService::class.java))
    }

    private fun openLogin() = login.launch(Intent(this, LoginBottomSheetActivity::class.java))

    // An org open to guests lets the user in as a guest; if that fails, the login form opens
    private fun loginGuest() = otpLogin.run {
        getLoginResult().observe(this@KSplashActivity) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> viewModel.callApisInAsync()
                ResourceStatus.ERROR -> openLogin()
                else -> Unit
            }
        }
        loginGuest(viewModel.dataManager.getOrgId())
    }

    override fun onMobileVerified() {
        // Set before the sheet closes, so its destruction does not reopen the login form.
        verified = true
        checkUser()
    }

    /**
     * A verified e-mail takes the same path as a verified number.
     */
    override fun onEmailVerified() = onMobileVerified()

    // Nothing in the app picks a role before login: the user is checked as a student
    private fun checkUser() = FingerprintHelper(this).start(3).authenticate(FingerprintLevel.STABLE) { fingerprint ->
        otpLogin.checkUserAndRegister(AppConstants.UserType.STUDENT.value, viewModel.dataManager.getOrgId(), fingerprint.type, null, null, credentials)
            .apply { removeObservers(this@KSplashActivity) } // one answer per check, also after a sign-up
            .observe(this) { resource ->
                when (val state = resource.data) {
                    is OtpState.Success -> viewModel.callApisInAsync()
                    is OtpState.RegistrationRequired -> signup.launch(SignupActivity.newIntent(this, state.registrationData, credentials))
                    is OtpState.Conflict -> findViewById<TextView>(R.id.tv_splash_error).setText(R.string.login_account_conflict)
                    null -> Unit // loading, or an error the ViewModel has shown
                }
            }
    }

    private fun openNext(intent: Intent) {
        // Home starts first, so a deeplink's screen opens over it. Finishing last keeps the splash
        // out of the back stack.
        startActivity(intent)
        // A tapped push message (FcmHandlerImpl) opens its deeplink over the home
        this.intent.getStringExtra(FcmHandlerImpl.KEY_DEEPLINK).parseDeeplink()?.let { DeeplinkRouter.handleDeeplink(this, it) }
        finish()
    }
}
