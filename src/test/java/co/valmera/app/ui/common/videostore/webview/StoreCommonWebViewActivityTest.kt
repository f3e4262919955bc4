/*
 * Opens a store page from the rule's server through the SCREEN_STORE_WEBVIEW deeplink. It then
 * checks how the web view's ContentWebViewClient treats links. A link under the server's url loads
 * in place, while a tel: link leaves the app as an ACTION_VIEW intent.
 */
package co.valmera.app.ui.common.videostore.webview

import android.content.Intent
import android.view.View
import android.webkit.WebView
import app.common.ContentWebViewClient
import co.april2019.ls.R
import co.valmera.app.ServedApp
import co.valmera.app.deeplinkIntent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A store page, opened by the SCREEN_STORE_WEBVIEW deeplink, in its web view. */
@RunWith(RobolectricTestRunner::class)
class StoreCommonWebViewActivityTest {

    @get:Rule
    val app = ServedApp()

    @Test
    fun thePageIsLoadedWebLinksStayAndOtherLinksOpenOutside() {
        // The page sits under the server's url, so the client treats it and its neighbours as web
        // links.
        val page = app.server.url() + "store/page"
        val screen = Robolectric.buildActivity(StoreCommonWebViewActivity::class.java,
            deeplinkIntent("SCREEN_STORE_WEBVIEW", page)).setup().get()
        val web = screen.findViewById<WebView>(R.id.web_view)

        assertEquals(page, shadowOf(web).lastLoadedUrl)
        val client = shadowOf(web).webViewClient as ContentWebViewClient
        // Calls the client directly, as the web view would on a link tap.
        client.shouldOverrideUrlLoading(web, app.server.url() + "store/next")
        assertEquals(app.server.url() + "store/next", shadowOf(web).lastLoadedUrl)

        // A link with a non-web scheme is not loaded; the client starts an ACTION_VIEW activity
        // with the same uri.
        client.shouldOverrideUrlLoading(web, "tel:12345")
        val outside = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals("tel:12345", outside.dataString)
        // Retry stays hidden, since no load failed.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_retry).visibility)
    }
}
