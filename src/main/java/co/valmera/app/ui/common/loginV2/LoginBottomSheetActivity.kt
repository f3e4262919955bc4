/*
 * onCreate uses the org settings the view model already holds. Otherwise it observes the settings
 * LiveData and loads them for the device's country and time zone. Either path ends in
 * showLoginForm. The fragment reports back through the Listener: submitted credentials become the
 * result, and dismissal just finishes.
 */
package co.valmera.app.ui.common.loginV2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.login.LoginFragment
import app.login.OtpLoginViewModel
import co.april2019.ls.R
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import java.util.Locale
import java.util.TimeZone

/**
 * Hosts the login form ([LoginFragment]) with the org's login settings (loaded first when none are
 * kept); closes with RESULT_OK and the mobile number or e-mail the user entered (EXTRA_CREDENTIALS).
 */
class LoginBottomSheetActivity : BaseActivity(), LoginFragment.Listener {

    private lateinit var viewModel: OtpLoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_bottom_sheet)
        mActivityComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[OtpLoginViewModel::class.java]
        // After recreation with the form already restored, nothing is loaded or replaced.
        if (savedInstanceState != null && supportFragmentManager.findFragmentById(R.id.fl_login_container) != null) return

        val settings = viewModel.getOrgSettingsResponse()?.data
        if (settings != null) {
            showLoginForm(settings)
        } else {
            // Only a successful result that carries settings shows the form; loading and error
            // states are ignored.
            viewModel.getOrgSettingsLiveData().observe(this) { resource ->
                if (resource.status == ResourceStatus.SUCCESS) resource.data?.data?.let { showLoginForm(it) }
            }
            viewModel.loadOrgSettings(Locale.getDefault().country, TimeZone.getDefault().id)
        }
    }

    private fun showLoginForm(settings: OrgSettingsResponse.OrgSettings) {
        // Uses replace rather than add, so a second delivery of settings swaps the form instead of
        // stacking another. commitAllowingStateLoss lets this run from an observer after state is
        // saved. Any incoming EXTRA_CREDENTIALS is passed to the form.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_login_container, LoginFragment.newInstance(settings, intent.getStringExtra(EXTRA_CREDENTIALS)))
            .commitAllowingStateLoss()
    }

    override fun onCredentialsSubmitted(email: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_CREDENTIALS, email))
        finish()
    }

    override fun onDismissed() {
        finish()
    }

    companion object {
        const val EXTRA_CREDENTIALS = "EXTRA_CREDENTIALS"
    }
}
