/*
 * Opens a meeting link through the SCREEN_ZOOM deeplink as a logged-in user. The screen first
 * posts the link to the zoom profile endpoint, and loads the meeting only once that post succeeds.
 * One test answers the POST and checks both the loaded url and the request body. The other leaves
 * the POST unanswered and checks that nothing was loaded.
 */
package co.valmera.app.ui.common.zoom

import android.webkit.WebView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.openByDeeplink
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ZoomWebViewActivityTest {

    @get:Rule
    val app = ServedApp()

    /**
     * Every test runs as a logged-in user, so the mode is set before any activity is opened.
     */
    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
    }

    private fun open() = openByDeeplink<ZoomWebViewActivity>("SCREEN_ZOOM", "https://zoom.example/j/123")

    @Test
    fun zoomProfileIsUpdatedThenTheMeetingOpens() {
        app.answer("POST/v3/zoom/profile.json", """{"message": "ok"}""")

        val screen = open()
        val webView = shadowOf(screen.findViewById<WebView>(R.id.webView))
        // The page loads only after the POST reply, so the test waits for a loaded url.
        waitFor { webView.lastLoadedUrl != null }

        assertEquals("https://zoom.example/j/123", webView.lastLoadedUrl)
        // The body holds the deeplink url unchanged.
        assertEquals("""{"zoomUrl":"https://zoom.example/j/123"}""", app.server.requests.single().body)
    }

    @Test
    fun failedProfileUpdateIsShownAndTheMeetingNotOpened() {
        val screen = open()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for POST /v3/zoom/profile"))
        // After the failed POST, no url was ever loaded.
        assertNull(shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
