/*
 * Drives the coupon details screen against canned graph-api answers and checks what it shows and
 * what it sends. One success answer carries every field the screen reads, including deleteCoupon,
 * so a single body serves the load, the limit update, the reload and the deletion. The happy-path
 * test walks through the load, a limit edit, the three links that start other screens, and
 * deletion. It then checks that every request named the coupon and carried the token. The error
 * test checks that a failed load still leaves deactivation working and the screen open.
 */
package co.valmera.app.ui.tutor.couponManagement.coupondetails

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
import org.robolectric.Shadows.shadowOf
import co.valmera.app.ui.tutor.couponManagement.couponCourseDetails.CouponCourseDetails
import co.valmera.app.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetails
import co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCoupon
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CouponDetailsTest {

    @get:Rule
    val app = ServedApp()

    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun screen(code: String?) = Robolectric.buildActivity(CouponDetails::class.java,
        Intent(RuntimeEnvironment.getApplication(), CouponDetails::class.java).putExtra("PARAM_COUPON_CODE", code)).setup().get()

    private fun graphApiBodies() = app.server.requests.filter { it.path.startsWith("/cams/graph-api") }.map { it.body }

    @Test
    fun aCouponsDetailsAreShownItsLimitChangedThenItIsDeleted() {
        // The same reply answers every POST to graph-api, so each query and mutation the screen
        // makes finds its field here.
        app.answer("POST/cams/graph-api.json", """{"data": {"name": "Diwali offer", "code": {"code": "DIWALI"}, "status": {"name": "Active"},
            "couponType": {"name": "For all students"}, "createdBy": "Created by Asha (Self)", "deleteCoupon": true}}""")

        val screen = screen("DIWALI")
        waitFor { visibleTexts(screen).contains("Diwali offer") }
        assertTrue(visibleTexts(screen).containsAll(listOf("Diwali offer", "DIWALI", "Active", "For all students", "Created by Asha (Self)")))

        // Entering 50 and pressing done should yield three bodies: the initial load, the
        // totalLimit update with 50 sent as a number, and a fresh coupon(code: query.
        screen.findViewById<EditText>(R.id.et_total_limit).apply { setText("50") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor { graphApiBodies().size >= 3 }
        assertTrue(graphApiBodies()[1].contains("totalLimit") && graphApiBodies()[1].contains("\"totalLimit\":50"))
        assertTrue(graphApiBodies()[2].contains("coupon(code:"))

        // Each pair maps a tappable view to the activity it must start. Every started intent must
        // carry the same coupon code extra.
        for ((link, opened) in listOf(R.id.tv_coupon_edit to CreateCoupon::class.java,
                R.id.tv_coupon_students to CouponStudentDetails::class.java, R.id.tv_coupon_courses to CouponCourseDetails::class.java)) {
            screen.findViewById<android.view.View>(link).performClick()
            // nextStartedActivity removes the recorded start from the queue, so each loop pass
            // sees only the intent from its own click.
            val next = shadowOf(screen).nextStartedActivity
            assertEquals(opened.name, next.component!!.className)
            assertEquals("DIWALI", next.getStringExtra("PARAM_COUPON_CODE"))
        }

        // The screen finishes after the delete call, and the last graph-api body must be that
        // mutation.
        screen.findViewById<android.view.View>(R.id.tv_coupon_delete).performClick()
        waitFor { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertTrue(graphApiBodies().last().contains("deleteCoupon"))
        // Every body, the load included, must carry the code as a JSON string along with the
        // token-1 value.
        assertTrue(graphApiBodies().all { it.contains("\"code\":\"DIWALI\"") && it.contains("token-1") })
    }

    @Test
    fun theServersErrorIsShownAndNothingElse() {
        // Only an errors array is served, so no coupon field ever arrives.
        app.answer("POST/cams/graph-api.json", """{"errors": [{"message": "Coupon not found"}]}""")

        val screen = screen("GONE")

        assertEquals("Coupon not found", toast())
        // Deactivation is still wired after a failed load and sends isActive false as the second
        // body.
        screen.findViewById<android.view.View>(R.id.tv_coupon_deactivate).performClick()
        waitFor { graphApiBodies().size >= 2 }
        assertTrue(graphApiBodies()[1].contains("\"isActive\":false"))
        // The code GONE was only passed in the intent, so it must not appear on screen once the
        // load has failed.
        assertTrue(!screen.isFinishing && visibleTexts(screen).none { it == "GONE" })
    }
}
