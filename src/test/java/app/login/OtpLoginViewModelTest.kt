/*
 * Exercises OtpLoginViewModel as a screen obtains it, through a HomeActivity and its
 * viewModelFactory. Each helper builds a fresh activity, so each call works on its own ViewModel.
 * loginGuest covers the guest path: the orgId sent, the token and user type kept, and an ERROR
 * result when the server gives nothing or an empty data object. checkUser covers three verify
 * outcomes of checkUserAndRegister: a signed-up user whose token carries the splash screen on to
 * home, an unknown user who must register, and a pre-registered user the ViewModel registers with
 * the details verify returned.
 */
package app.login

import androidx.lifecycle.ViewModelProvider
import app.ui.base.Resource
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ProgramRun.Companion.waitForNext
import co.valmera.app.ServedApp
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OtpLoginViewModelTest {

    @get:Rule
    val app = ServedApp(token = null)

    @Before
    fun setUp() {
        app.answer("GET/v2/org/settings/login.json",
            """{"data": {"countryISO": "91", "mobileRegex": "[6-9][0-9]{9}", "toShowAlternateOption": 0}}""")
    }

    /** The login ViewModel, as the login screen gets it (the app's ViewModelFactory), after [guestAnswer] is served for the guest login. */
    private fun loginGuest(guestAnswer: String?): Pair<HomeActivity, OtpLoginViewModel> {
        // With null nothing is answered, so the guest login request gets the server's error
        // instead.
        guestAnswer?.let { app.answer("POST/v3/guest/login.json", it) }
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // ViewModelProvider scopes the ViewModel to this activity, so a new activity per call
        // yields a new OtpLoginViewModel rather than one holding an earlier result.
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[OtpLoginViewModel::class.java]
        viewModel.loginGuest(12)
        // Waits until the result is no longer LOADING; a null value also ends the wait, since null
        // differs from LOADING.
        waitFor { viewModel.getLoginResult().value?.status != ResourceStatus.LOADING }
        return activity to viewModel
    }

    @Test
    fun guestLoginSendsTheOrgAndKeepsTheGuestSession() {
        val (activity, viewModel) = loginGuest("""{"data": {"token": "guest-token", "user": {"id": 5, "name": "Guest", "type": 4}, "orgId": 12}}""")

        assertEquals(ResourceStatus.SUCCESS, viewModel.getLoginResult().value?.status)
        val sent = JsonParser.parseString(app.server.requests.single { it.path == "/v3/guest/login" }.body).asJsonObject
        assertEquals(12, sent["orgId"].asInt)
        assertEquals("guest-token", activity.dataManager.getAccessToken())
        assertEquals(AppConstants.UserType.GUEST.value, activity.dataManager.getUserType())
    }

    @Test
    fun failedOrEmptyGuestLoginEndsInAnError() {
        // The first call registers no answer and the second serves data without a token; both must
        // end in ERROR.
        assertEquals(ResourceStatus.ERROR, loginGuest(null).second.getLoginResult().value?.status)
        assertEquals(ResourceStatus.ERROR, loginGuest("""{"data": {}}""").second.getLoginResult().value?.status)
    }

    /** The login ViewModel asks the server about the user (v2/users/verify) and gives its state. */
    private fun checkUser(verifyAnswer: String?): Pair<OtpLoginViewModel, Resource<OtpState>?> {
        verifyAnswer?.let { app.answer("POST/v2/users/verify.json", it) }
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[OtpLoginViewModel::class.java]
        // The returned LiveData, not getLoginResult, carries this flow's state, so it is the one
        // waited on below.
        val state = viewModel.checkUserAndRegister(AppConstants.UserType.TUTOR.value, 12, "fp-1", null, null)
        waitFor { state.value?.status != ResourceStatus.LOADING }
        return viewModel to state.value
    }

    @Test
    fun aSignedUpUserIsKeptAndTheStartGoesOnToTheHome() {
        // Served first because the splash screen started below goes on to home, and home's tabs
        // request is then checked for the stored token.
        app.answer("GET/v2/org/home/tabs.json", """{"data": {"tabs": [{"name": "Learn", "type": "CARDS", "query": "home"}]}}""")
        val (_, state) = checkUser("""{"data": {"exists": 1, "signedUp": 1, "token": "user-token", "user": {"id": 8, "name": "Ravi", "type": 3}}}""")

        assertEquals("user-token", (state?.data as OtpState.Success).token)
        assertEquals(12, JsonParser.parseString(app.server.requests.single { it.path == "/v2/users/verify" }.body).asJsonObject["orgId"].asInt)
        // waitForNext gives the intent the splash screen starts next, which must name HomeActivity
        // once the user token is stored.
        val next = waitForNext(Robolectric.buildActivity(KSplashActivity::class.java).setup().get())
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        assertEquals("user-token", app.server.requests.last { it.path.startsWith("/v2/org/home/tabs") }.headers["x-access-token"])
    }

    @Test
    fun anUnknownUserMustRegisterAndAPreRegisteredOneIsRegistered() {
        // Without a verify answer the request fails, and the test expects RegistrationRequired
        // rather than an error state.
        assertTrue(checkUser(null).second?.data is OtpState.RegistrationRequired)

        app.answer("POST/v2/users/register.json", """{"data": {"token": "new-token", "user": {"id": 9, "name": "Ravi", "type": 3}}}""")
        // exists 1 with signedUp 0 makes the ViewModel post to register by itself, reusing the
        // name and email from the verify answer as name and contact.email.
        val (viewModel, _) = checkUser("""{"data": {"exists": 1, "signedUp": 0, "user": {"name": "Ravi", "type": 3, "email": "ravi@mail.in"}}}""")
        val sent = JsonParser.parseString(app.server.requests.single { it.path == "/v2/users/register" }.body).asJsonObject
        assertEquals("Ravi", sent["name"].asString)
        assertEquals("ravi@mail.in", sent["contact"].asJsonObject["email"].asString)
        assertEquals("new-token", viewModel.getDataManager().getAccessToken())
    }
}
