package app.injector.peerchallenge

import androidx.lifecycle.ViewModelProvider
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.student.peerchallenge.PeerChallengeWebViewActivity
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TestLinkViewModelTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
    }

    private fun viewModel(): TestLinkViewModel {
        val activity = Robolectric.buildActivity(PeerChallengeWebViewActivity::class.java).setup().get()
        return ViewModelProvider(activity, activity.viewModelFactory)[TestLinkViewModel::class.java]
    }

    @Test
    fun studentGetsTheLinkOfATest() {
        app.answer("GET/students/tests/31/appear.json",
            """{"data": {"onlineTestType": 1, "url": "https://tests.example/31"}}""")
        val viewModel = viewModel()

        viewModel.fetchTestLink(31)
        waitFor { viewModel.testLinkLiveData.value != null }

        assertEquals("https://tests.example/31", viewModel.testLinkLiveData.value!!.data!!.url)
        assertEquals("token-1", app.server.requests.single().headers["x-access-token"])
    }

    @Test
    fun failedTokenRefreshGivesAnEmptyToken() {
        val viewModel = viewModel()

        viewModel.refreshToken(5)
        waitFor { viewModel.tokenLiveData.value != null }

        assertEquals("", viewModel.tokenLiveData.value)
        assertEquals("/users/refreshAccessToken", app.server.requests.single().path)
    }
}
