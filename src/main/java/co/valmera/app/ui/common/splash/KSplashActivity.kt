package co.valmera.app.ui.common.splash

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.splash.SplashViewModel
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.loginV2.LoginBottomSheetActivity
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService
import co.valmera.app.ui.tutor.home.HomeActivity
import com.google.gson.Gson

/**
 * The launcher: loads the org's login settings, then goes to login when no user is logged in, else
 * loads the user, the org and the bottom tabs and opens the home screen with those tabs.
 */
class KSplashActivity : BaseActivity() {

    private lateinit var viewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        viewModel = ViewModelProvider(this, viewModelFactory)[SplashViewModel::class.java]

        viewModel.orgSettingsLiveData.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> if (viewModel.isLoggedIn4()) viewModel.callApisInAsync() else openNext(Intent(this, LoginBottomSheetActivity::class.java))
                ResourceStatus.ERROR -> findViewById<TextView>(R.id.tv_splash_error).text = resource.exception?.message
                ResourceStatus.LOADING -> Unit
            }
        }
        viewModel.bottomTabsLiveData.observe(this) { resource ->
            if (resource.status == ResourceStatus.SUCCESS) {
                openNext(Intent(this, HomeActivity::class.java).putExtra(HomeActivity.EXTRA_TABS, Gson().toJson(resource.data)))
            }
        }
        viewModel.fetchOrgSettings(this, viewModel.dataManager.getOrgId(), viewModel.dataManager.getOrgCode().orEmpty())
        startService(Intent(this, UtmUpdateService::class.java))
    }

    private fun openNext(intent: Intent) {
        startActivity(intent)
        finish()
    }
}
