package app.courseoverview

import android.content.Intent
import android.view.View
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The course detail screen shows CourseOverviewFragment for the course of its Intent. */
@RunWith(RobolectricTestRunner::class)
class CourseOverviewFragmentTest {

    @get:Rule
    val app = ServedApp()

    private fun show(): CourseOverviewFragment {
        val screen = Robolectric.buildActivity(CourseDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity::class.java).putExtra("PARAM_COURSE_ID", 31)).setup().get()
        return screen.supportFragmentManager.fragments.single() as CourseOverviewFragment
    }

    @Test
    fun theCoursesOverviewIsAskedWithTheCourseIdOfTheArguments() {
        app.answer("GET/v2/course/31.json", """{"data": {}}""")

        val fragment = show()
        waitFor { app.server.requests.isNotEmpty() }

        val request = app.server.requests.single()
        assertTrue(request.path, request.path.startsWith("/v2/course/31?") && request.path.contains("storeEvent=false"))
        assertEquals("token-1", request.headers["x-access-token"])
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.tv_retry).visibility)
    }

    @Test
    fun aFailedCallShowsRetryAndRetryAsksAgain() {
        val fragment = show()
        val retry = fragment.requireView().findViewById<View>(R.id.tv_retry)
        waitFor { retry.visibility == View.VISIBLE }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v2/course/31"))
        retry.performClick()
        waitFor { app.server.requests.size == 2 }
        assertEquals(2, app.server.requests.size)
    }
}
