/*
 * Builds CourseListingActivity and tests the OnlineCoursesFragment it holds against answers for
 * the course list call. An empty list must show the empty view after one paged request carrying
 * the access token. A two-course list must bind each row's title, hide the empty view and open
 * CourseDetailActivity with the tapped course's id. A call with no answer must toast the rule's
 * failure message and show a retry view that sends the request again.
 */
package app.courses.online

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity
import co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The online courses list, as its screen (CourseListingActivity) shows it. */
@RunWith(RobolectricTestRunner::class)
class OnlineCoursesFragmentTest {

    @get:Rule
    val app = ServedApp()

    private fun show(): OnlineCoursesFragment {
        val screen = Robolectric.buildActivity(CourseListingActivity::class.java).setup().get()
        return screen.supportFragmentManager.fragments.single() as OnlineCoursesFragment
    }

    @Test
    fun theFirstPageIsAskedAndAnEmptyListShowsTheEmptyView() {
        // The list holds no courses, so the fragment must choose the empty view over the list.
        app.answer("GET/v2/courses.json", """{"courseList": {"courses": []}}""")

        val fragment = show()
        waitFor { fragment.requireView().findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.tv_empty).visibility)
        val request = app.server.requests.single()
        // The first page starts at offset 0 and asks for 20 courses. Only the start of the path
        // and these two parameters are checked, so other query parameters may vary.
        assertTrue(request.path, request.path.startsWith("/v2/courses?") && request.path.contains("limit=20") && request.path.contains("offset=0"))
        // The header must carry "token-1", the token this rule is built with when none is passed.
        assertEquals("token-1", request.headers["x-access-token"])
    }

    @Test
    fun aCourseRowShowsTheCourseAndOpensItsDetail() {
        app.answer("GET/v2/courses.json",
            """{"courseList": {"courses": [{"id": 7, "name": "Algebra", "price": 500, "discount": 100}, {"id": 8, "name": "Free maths", "price": 0, "discount": 0}]}}""")

        val fragment = show()
        val rows = fragment.requireView().findViewById<RecyclerView>(R.id.rv_courses)
        // Rows are bound only after the answer arrives and a layout pass has run, so each position
        // is waited for before its holder is read.
        waitFor { rows.findViewHolderForAdapterPosition(0) != null }
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Algebra", row.findViewById<TextView>(R.id.tv_course_title).text.toString())
        waitFor { rows.findViewHolderForAdapterPosition(1) != null }
        assertEquals("Free maths", rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_course_title).text.toString())
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.tv_empty).visibility)

        // Robolectric does not start the next activity; its shadow records the Intent. That Intent
        // must name CourseDetailActivity and carry id 7 of the first course under PARAM_COURSE_ID.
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
        // Retry is checked straight after the toast wait, so the fragment must have shown it by
        // the time the failure message appears.
        assertEquals(View.VISIBLE, retry.visibility)
        retry.performClick()
        waitFor { app.server.requests.size == 2 }
        assertEquals(2, app.server.requests.size)
    }
}
