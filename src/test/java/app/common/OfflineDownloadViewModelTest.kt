package app.common

import androidx.lifecycle.ViewModelProvider
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The offline downloads screen's ViewModel: the access token handed to its page, and viewed offline content sent. */
@RunWith(RobolectricTestRunner::class)
class OfflineDownloadViewModelTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate().setRefreshToken("refresh-1")
    }

    private fun viewModel(): OfflineDownloadViewModel {
        val screen = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        return ViewModelProvider(screen, screen.viewModelFactory)[OfflineDownloadViewModel::class.java]
    }

    @Test
    fun aRefreshedTokenIsHandedOnAndAViewedContentIsSent() {
        app.answer("POST/users/refreshAccessToken.json",
            """{"data": {"token": "token-2", "tokenExpiryTime": 99}}""")
        val viewModel = viewModel()

        viewModel.refreshToken()
        waitFor { viewModel.getJsonString().value != null }
        assertEquals("""{"accessToken":"token-2"}""", viewModel.getJsonString().value)
        assertTrue(app.server.requests[0].body, app.server.requests[0].body.contains("\"refreshToken\":\"refresh-1\""))

        viewModel.logContentView(41, 5, 2)
        waitFor { app.server.requests.size == 2 }
        val sent = app.server.requests[1]
        assertEquals("/v2/course/content/device/offline", sent.path)
        assertEquals("token-2", sent.headers["x-access-token"])
        assertTrue(sent.body, sent.body.contains("\"courseId\":41") && sent.body.contains("\"contentId\":5") && sent.body.contains("\"contentType\":2"))
    }
}
