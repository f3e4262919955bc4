package co.valmera.app.ui.student.cms.report

import android.content.Intent
import android.webkit.WebView
import co.april2019.ls.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TestReportActivityTest {

    /** The report is a web page; the app's graph still needs the server's address to build. */
    @Before
    fun setUpUrl() {
        System.setProperty("valmera.url", "http://127.0.0.1:9/")
    }

    @After
    fun clearUrl() {
        System.clearProperty("valmera.url")
    }

    @Test
    fun theReportPageGivenIsShown() {
        val screen = Robolectric.buildActivity(TestReportActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TestReportActivity::class.java)
                .putExtra(TestReportActivity.PARAM_REPORT_URL, "https://cms.example/report/77")).setup().get()

        assertEquals("https://cms.example/report/77", shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
