/*
 * Checks the screen listing the students who used a coupon: it posts the coupon code from its
 * intent to the graph-api endpoint, lists the returned users with name and mobile, and shows
 * coupon_no_students when there are none. screen, graphApiBodies and toast build the screen, keep
 * the graph-api bodies and wait for the latest toast.
 */
package co.valmera.app.ui.tutor.couponManagement.couponStudentDetails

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
class CouponStudentDetailsTest {

    @get:Rule
    val app = ServedApp()

    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun screen(code: String?) = Robolectric.buildActivity(CouponStudentDetails::class.java,
        Intent(RuntimeEnvironment.getApplication(), CouponStudentDetails::class.java).putExtra("PARAM_COUPON_CODE", code)).setup().get()

    private fun graphApiBodies() = app.server.requests.filter { it.path.startsWith("/cams/graph-api") }.map { it.body }

    @Test
    fun theStudentsWhoUsedACouponAreListed() {
        app.answer("POST/cams/graph-api.json", """{"data": {"coupon": {"name": "Diwali offer", "users": [{"name": "Asha", "mobile": "9876543210"}]}}}""")

        val screen = screen("DIWALI")
        val list = screen.findViewById<RecyclerView>(R.id.rv_coupon_students)
        // The users arrive asynchronously, so the list is awaited and then laid out so its row
        // texts count as visible.
        waitFor { list.adapter!!.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Asha", "9876543210")))
        // The empty text must stay hidden when at least one user is listed.
        assertTrue(visibleTexts(screen).none { it == screen.getString(R.string.coupon_no_students) })
        val sent = graphApiBodies().single()
        // The one request names the coupon and asks for up to 20 users from offset 0.
        assertTrue(sent.contains("\"code\":\"DIWALI\"") && sent.contains("\"limit\":20") && sent.contains("\"offset\":0"))
    }

    @Test
    fun noStudentsShowTheEmptyViewAndAServerErrorIsShown() {
        // An empty users array, even with no coupon name, still shows the empty text.
        app.answer("POST/cams/graph-api.json", """{"data": {"coupon": {"users": []}}}""")
        val screen = screen("NEW")
        waitFor { visibleTexts(screen).contains(screen.getString(R.string.coupon_no_students)) }
        assertTrue(visibleTexts(screen).contains(screen.getString(R.string.coupon_no_students)))

        // The second screen's request gets this error answer, and its message must become the
        // toast.
        app.answer("POST/cams/graph-api.json", """{"errors": [{"message": "No such coupon"}]}""")
        screen("NONE")
        assertEquals("No such coupon", toast())
    }
}
