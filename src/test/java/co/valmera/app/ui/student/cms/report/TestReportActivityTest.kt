/*
 * Checks that TestReportActivity loads the report address passed in PARAM_REPORT_URL into its
 * WebView. No answers are registered, and Robolectric's WebView shadow records the last URL the
 * view was asked to load.
 */
package co.valmera.app.ui.student.cms.report

import android.content.Intent
import android.webkit.WebView
import co.april2019.ls.R
import co.valmera.app.ServedApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TestReportActivityTest {

    /** The report is a web page; the app's graph still needs the server's address to build. */
    @get:Rule
    val app = ServedApp(token = null)

    @Test
    fun theReportPageGivenIsShown() {
        val screen = Robolectric.buildActivity(TestReportActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TestReportActivity::class.java)
                .putExtra(TestReportActivity.PARAM_REPORT_URL, "https://cms.example/report/77")).setup().get()

        // Compared exactly, so any query parameter added to the address would fail the test.
        assertEquals("https://cms.example/report/77", shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
