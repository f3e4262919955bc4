/*
 * Checks the coupon courses screen, which takes a coupon code from its intent and asks the
 * graph-api endpoint for the courses it applies to. screen builds it with PARAM_COUPON_CODE,
 * graphApiBodies keeps only the bodies sent to /cams/graph-api, and toast waits for and returns
 * the latest toast.
 */
package co.valmera.app.ui.tutor.couponManagement.couponCourseDetails

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CouponCourseDetailsTest {

    @get:Rule
    val app = ServedApp()

    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun screen(code: String?) = Robolectric.buildActivity(CouponCourseDetails::class.java,
        Intent(RuntimeEnvironment.getApplication(), CouponCourseDetails::class.java).putExtra("PARAM_COUPON_CODE", code)).setup().get()

    private fun graphApiBodies() = app.server.requests.filter { it.path.startsWith("/cams/graph-api") }.map { it.body }

    @Test
    fun theCoursesOfACouponAreListed() {
        app.answer("POST/cams/graph-api.json", """{"data": {"coupon": {"courses": [{"name": "Physics 11", "price": 999, "createdBy": {"name": "Asha"}}]}}}""")

        val screen = screen("DIWALI")
        val list = screen.findViewById<RecyclerView>(R.id.rv_coupon_courses)
        // Rows arrive asynchronously, so the list is awaited and then laid out so the row text
        // counts as visible.
        waitFor { list.adapter!!.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("Physics 11"))
        val sent = graphApiBodies().single()
        // The one request names the coupon and asks for at most 20 courses.
        assertTrue(sent.contains("\"code\":\"DIWALI\"") && sent.contains("\"limit\":20"))
    }

    @Test
    fun noCoursesShowTheEmptyViewAndAServerErrorIsShown() {
        app.answer("POST/cams/graph-api.json", """{"data": {"coupon": {"courses": []}}}""")
        val screen = screen("NEW")
        // An empty courses array shows the coupon_no_courses text instead of rows.
        waitFor { visibleTexts(screen).contains(screen.getString(R.string.coupon_no_courses)) }
        assertTrue(visibleTexts(screen).contains(screen.getString(R.string.coupon_no_courses)))

        // The next screen's request gets this error answer, and the toast must show its first
        // message.
        app.answer("POST/cams/graph-api.json", """{"errors": [{"message": "No such coupon"}]}""")
        screen("NONE")
        assertEquals("No such coupon", toast())
    }
}
