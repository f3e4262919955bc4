package app.courses.online

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity
import co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerStandIn

/** The online courses list, as its screen (CourseListingActivity) shows it. */
@RunWith(RobolectricTestRunner::class)
class OnlineCoursesFragmentTest {

    @get:Rule
    val answers = TemporaryFolder()

    private val server = ServerStandIn()

    @Before
    fun setUp() {
        server.start(answers.root)
        System.setProperty("valmera.url", server.url())
        (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate().setAccessToken("token-1")
    }

    @After
    fun tearDown() {
        System.clearProperty("valmera.url")
        server.shutdown()
    }

    private fun show(): OnlineCoursesFragment {
        val screen = Robolectric.buildActivity(CourseListingActivity::class.java).setup().get()
        return screen.supportFragmentManager.fragments.single() as OnlineCoursesFragment
    }

    @Test
    fun theFirstPageIsAskedAndAnEmptyListShowsTheEmptyView() {
        File(answers.root, "GET/v2/courses.json").apply { parentFile!!.mkdirs() }.writeText("""{"courseList": {"courses": []}}""")

        val fragment = show()
        waitFor { fragment.requireView().findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.tv_empty).visibility)
        val request = server.requests.single()
        assertTrue(request.path, request.path.startsWith("/v2/courses?") && request.path.contains("limit=20") && request.path.contains("offset=0"))
        assertEquals("token-1", request.headers["x-access-token"])
    }

    @Test
    fun aCourseRowShowsTheCourseAndOpensItsDetail() {
        File(answers.root, "GET/v2/courses.json").apply { parentFile!!.mkdirs() }
            .writeText("""{"courseList": {"courses": [{"id": 7, "name": "Algebra", "price": 500, "discount": 100}]}}""")

        val fragment = show()
        val rows = fragment.requireView().findViewById<RecyclerView>(R.id.rv_courses)
        waitFor { rows.findViewHolderForAdapterPosition(0) != null }
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Algebra", row.findViewById<TextView>(R.id.tv_course_title).text.toString())
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.tv_empty).visibility)

        row.performClick()
        val opened = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(CourseDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(7, opened.getIntExtra("PARAM_COURSE_ID", -1))
    }

    @Test
    fun aFailedCallShowsTheServerMessageAndRetryAsksAgain() {
        val fragment = show()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v2/courses"))
        val retry = fragment.requireView().findViewById<View>(R.id.tv_retry)
        assertEquals(View.VISIBLE, retry.visibility)
        retry.performClick()
        waitFor { server.requests.size == 2 }
        assertEquals(2, server.requests.size)
    }
}
