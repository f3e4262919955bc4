package app.login

import androidx.lifecycle.ViewModelProvider
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonParser
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class OtpLoginViewModelTest {

    @get:Rule
    val answers = TemporaryFolder()

    private val server = ServerStandIn()

    @Before
    fun setUp() {
        server.start(answers.root)
        System.setProperty("valmera.url", server.url())
        File(answers.root, "GET/v2/org/settings/login.json").apply { parentFile!!.mkdirs() }
            .writeText("""{"data": {"countryISO": "91", "mobileRegex": "[6-9][0-9]{9}", "toShowAlternateOption": 0}}""")
    }

    @After
    fun tearDown() {
        System.clearProperty("valmera.url")
        server.shutdown()
    }

    /** The login ViewModel, as the login screen gets it (the app's ViewModelFactory), after [guestAnswer] is served for the guest login. */
    private fun loginGuest(guestAnswer: String?): Pair<HomeActivity, OtpLoginViewModel> {
        guestAnswer?.let { File(answers.root, "POST/v3/guest/login.json").apply { parentFile!!.mkdirs() }.writeText(it) }
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[OtpLoginViewModel::class.java]
        viewModel.loginGuest(12)
        waitFor { viewModel.getLoginResult().value?.status != ResourceStatus.LOADING }
        return activity to viewModel
    }

    @Test
    fun guestLoginSendsTheOrgAndKeepsTheGuestSession() {
        val (activity, viewModel) = loginGuest("""{"data": {"token": "guest-token", "user": {"id": 5, "name": "Guest", "type": 4}, "orgId": 12}}""")

        assertEquals(ResourceStatus.SUCCESS, viewModel.getLoginResult().value?.status)
        val sent = JsonParser.parseString(server.requests.single { it.path == "/v3/guest/login" }.body).asJsonObject
        assertEquals(12, sent["orgId"].asInt)
        assertEquals("guest-token", activity.dataManager.getAccessToken())
        assertEquals(AppConstants.UserType.GUEST.value, activity.dataManager.getUserType())
    }

    @Test
    fun failedOrEmptyGuestLoginEndsInAnError() {
        assertEquals(ResourceStatus.ERROR, loginGuest(null).second.getLoginResult().value?.status)
        assertEquals(ResourceStatus.ERROR, loginGuest("""{"data": {}}""").second.getLoginResult().value?.status)
    }
}
