/*
 * Opens the peer-challenge web page for a logged-in user, with a link whose h parameter carries a
 * token. It then checks three things: exactly one session-renewal request went out, the page still
 * loads the link unchanged, and the delegate afterwards holds the token. No answer is set for the
 * renewal path, which is the failed renewal the test name refers to.
 */
package app.injector.peerchallenge

import android.content.Intent
import android.webkit.WebView
import co.april2019.ls.R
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
import org.robolectric.Shadows.shadowOf

/** The peer-challenge page renews the session through TestLinkViewModel before it opens (the tests tab opens it, see RennoLixFragmentTest). */
@RunWith(RobolectricTestRunner::class)
class TestLinkViewModelTest {

    @get:Rule
    val app = ServedApp()

    private val dataManager get() = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()

    @Before
    fun setUp() {
        // Runs before each test, so the page is built for a user in logged-in mode.
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
    }

    @Test
    fun aFailedSessionRenewalStillOpensTheChallengeWithTheSessionKept() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PeerChallengeWebViewActivity::class.java)
            .putExtra(PeerChallengeWebViewActivity.PARAM_URL, "https://peer.example/duel?h=token-1")
        val page = Robolectric.buildActivity(PeerChallengeWebViewActivity::class.java, intent).setup().get()
        val webView = page.findViewById<WebView>(R.id.webView)
        // The page loads only after the renewal step, so the test polls until the WebView records
        // a loaded URL instead of asserting at once.
        waitFor { shadowOf(webView).lastLoadedUrl != null }

        assertEquals("https://peer.example/duel?h=token-1", shadowOf(webView).lastLoadedUrl)
        assertEquals("/users/refreshAccessToken", app.server.requests.single().path)
        // The h value from the link is what the delegate's getBaseUrl returns afterwards, which is
        // the kept session the test name describes.
        assertEquals("token-1", dataManager.getBaseUrl())
    }
}
