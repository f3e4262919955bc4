package app.login

import androidx.lifecycle.ViewModel
import app.network.api.ApiDelegate
import javax.inject.Inject

/** ViewModel of the login form: gives the form the org's login settings kept in preferences. */
class LoginViewModel @Inject constructor(private val dataManager: ApiDelegate) : ViewModel() {

    /**
     * Lets the form read the org's login settings through the shared ApiDelegate.
     */
    fun getDataManager(): ApiDelegate = dataManager
}
