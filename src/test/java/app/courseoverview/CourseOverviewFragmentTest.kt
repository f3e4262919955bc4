/*
 * Opens CourseDetailActivity with course id 31 in its Intent and works on the one
 * CourseOverviewFragment it holds, checking both the requests sent and the text the fragment
 * binds. The happy path answers four endpoints: the course detail, a POST for coupons, the
 * upcoming lives and the like update. It then taps like and inspects the last request. The failure
 * path answers nothing, so the first call fails, the retry view appears with the rule's failure
 * message in a toast, and tapping retry adds exactly one more request.
 */
package app.courseoverview

import android.content.Intent
import android.view.View
import android.widget.TextView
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
        // single() throws unless the activity holds exactly one fragment, so any extra fragment
        // added by the screen fails the test here.
        return screen.supportFragmentManager.fragments.single() as CourseOverviewFragment
    }

    @Test
    fun theOverviewShowsTheCourseItsCouponsAndLivesAndTheLikeIsSent() {
        app.answer("GET/v2/course/31.json", """{"data": {"name": "Algebra", "price": 500}}""")
        app.answer("POST/cams/graph-api.json", """{"data": {"coupons": [{"code": "A"}, {"code": "B"}]}}""")
        app.answer("GET/v2/course/live/upcoming.json", """{"data": {"upcomingLives": [{}, {}, {}]}}""")
        app.answer("POST/v2/course/like/update.json", """{"message": "Liked", "data": {"status": 1}}""")

        val fragment = show()
        val view = fragment.requireView()
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        // Coupons and lives come from separate calls, so the wait covers both before any text is
        // read.
        waitFor { text(R.id.tv_coupons).isNotEmpty() && text(R.id.tv_upcoming_lives).isNotEmpty() }

        assertTrue(app.server.requests.first().path.startsWith("/v2/course/31?storeEvent=false"))
        assertEquals("Algebra", text(R.id.tv_course_name))
        assertTrue(text(R.id.tv_course_price), text(R.id.tv_course_price).contains("500"))
        // The counts are the array sizes of the answers: two coupon codes give "2 coupons", and
        // three objects give "3 upcoming live classes".
        assertEquals("2 coupons", text(R.id.tv_coupons))
        assertEquals("3 upcoming live classes", text(R.id.tv_upcoming_lives))
        assertTrue(app.server.requests.any { it.path.startsWith("/v2/course/live/upcoming?courseId=31") })

        val like = view.findViewById<View>(R.id.tv_like)
        like.performClick()
        // Waiting for the selected state lets the like request finish before the last recorded
        // request is read. Its body must carry courseId 31 from the Intent and status 1.
        waitFor { like.isSelected }
        val sent = app.server.requests.last()
        assertEquals("/v2/course/like/update", sent.path)
        assertTrue(sent.body, sent.body.contains("\"courseId\":31") && sent.body.contains("\"status\":1"))
    }

    @Test
    fun aFailedCallShowsRetryAndRetryAsksAgain() {
        val fragment = show()
        val retry = fragment.requireView().findViewById<View>(R.id.tv_retry)
        waitFor { retry.visibility == View.VISIBLE }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v2/course/31"))
        retry.performClick()
        // The failed load left one request, so the retry must raise the count to exactly two.
        waitFor { app.server.requests.size == 2 }
        assertEquals(2, app.server.requests.size)
    }
}
