package co.valmera.app.ui.common.videostore.teststats

import android.content.Intent
import android.view.View
import android.widget.TextView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StoreTestStatsActivityTest {

    @get:Rule
    val app = ServedApp()

    // as CourseContentFragment.openTestStats starts the screen
    private fun launch() = Robolectric.buildActivity(StoreTestStatsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), StoreTestStatsActivity::class.java)
            .putExtra("PARAM_COURSE_ID", 12)
            .putExtra("PARAM_BATCH_TEST_ID", "t-34")
            .putExtra("PARAM_CONTENT_ID", 56)
            .putExtra("PARAM_TEST_NAME", "Algebra mock")).setup().get()

    @Test
    fun theTestsStatsAreAskedForTheCourseTestAndContent() {
        app.answer("GET/v2/course/content/testStats/12/t-34/56.json",
            """{"data": {}}""")

        val screen = launch()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == false }

        assertEquals("/v2/course/content/testStats/12/t-34/56", app.server.requests.single().path)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("Algebra mock"))
    }

    @Test
    fun aFailedCallShowsTheServerMessageAndRetryAsksAgain() {
        val screen = launch()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v2/course/content/testStats/12/t-34/56"))
        val retry = screen.findViewById<TextView>(R.id.tv_retry)
        assertEquals(View.VISIBLE, retry.visibility)
        retry.performClick()
        waitFor { app.server.requests.size == 2 }
        assertEquals(2, app.server.requests.size)
    }
}
