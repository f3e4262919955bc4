/*
 * Tests the recommended bundles screen opened with a course id. A data map keyed by bundle name
 * shows each name, and the request carries the course id. Buy must place a cart order for that
 * course and start the payment screen with the returned order id. An empty map shows the "no
 * courses" text. Deleting the answer's file makes the call fail, which shows a toast and the retry
 * text.
 */
package co.valmera.app.ui.common.recommendcourse

import android.content.Intent
import android.view.View
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RecommendBundleCourseActivityTest {

    @get:Rule
    val app = ServedApp()

    /**
     * The course id goes in the PARAM_COURSE_ID extra and is sent as the courseId query parameter.
     */
    private fun open(courseId: Int) = Robolectric.buildActivity(RecommendBundleCourseActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), RecommendBundleCourseActivity::class.java).putExtra("PARAM_COURSE_ID", courseId))
        .setup().get()

    @Test
    fun theCoursesRecommendedWithTheCourseAreShownAndABuyPlacesItInTheCart() {
        // Each key of data is a bundle name; "Physics Combo" is the one row, with no courses
        // inside it.
        app.answer("GET/v2/course/recommended/courses.json", """{"data": {"Physics Combo": []}}""")
        app.answer("POST/v2/course/cart/addNew.json", """{"status": "placed", "data": {"orderId": "o3"}}""")

        val screen = open(31)
        waitFor { visibleTexts(screen).contains("Physics Combo") }

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("Physics Combo"))
        assertTrue(app.server.requests[0].path, app.server.requests[0].path.contains("courseId=31"))

        screen.findViewById<View>(R.id.btn_buy).performClick()
        // The test waits for the payment screen to be started, which happens only after the cart
        // call has returned.
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        // The cart order lists the opened course, 31.
        assertTrue(app.server.requests[1].body, app.server.requests[1].body.contains("\"courseList\":[31]"))
        val pay = shadowOf(screen).nextStartedActivity
        assertEquals(CommonOnlinePayActivity::class.java.name, pay.component!!.className)
        // The order id "o3" from the cart answer is passed to the payment screen as PARAM_ID.
        assertEquals("o3", pay.getStringExtra("PARAM_ID"))
    }

    @Test
    fun noRecommendationsAndAFailedCallAreShown() {
        app.answer("GET/v2/course/recommended/courses.json", """{"data": {}}""")
        val empty = open(32)
        // An empty data map shows the co_no_courses string instead of bundles.
        waitFor { visibleTexts(empty).contains(empty.getString(R.string.co_no_courses)) }
        assertTrue(visibleTexts(empty).toString(), visibleTexts(empty).contains(empty.getString(R.string.co_no_courses)))

        // Answers are files under app.root; deleting this one leaves the next recommendation call
        // unanswered.
        File(app.root, "GET/v2/course/recommended/courses.json").delete()
        val failed = open(33)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v2/course/recommended/courses"))
        // After the failed call the screen shows the retry text.
        assertEquals(View.VISIBLE, failed.findViewById<View>(R.id.tv_retry).visibility)
    }
}
