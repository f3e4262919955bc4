package co.valmera.app.ui.tutor.couponManagement.createCoupon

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
import co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType
import co.valmera.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateCouponTest {

    @get:Rule
    val app = ServedApp()

    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun screen(code: String?) = Robolectric.buildActivity(CreateCoupon::class.java,
        Intent(RuntimeEnvironment.getApplication(), CreateCoupon::class.java).putExtra("PARAM_COUPON_CODE", code)).setup().get()

    private fun graphApiBodies() = app.server.requests.filter { it.path.startsWith("/cams/graph-api") }.map { it.body }

    @Test
    fun theTutorsCoursesAreCountedAndANewCouponIsSent() {
        app.answer("GET/v2/courses.json", """{"courseList": {"courses": [{}, {}]}}""")
        app.answer("POST/cams/graph-api.json", """{"data": {"coupon": {"name": "Summer"}}}""")

        val screen = screen(null)
        waitFor { visibleTexts(screen).any { it.contains("(2)") } }
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains(screen.getString(R.string.coupon_for_courses, 2)))
        assertTrue(app.server.requests[0].path.contains("limit=20") && app.server.requests[0].path.contains("offset=0"))

        screen.findViewById<android.view.View>(R.id.tv_coupon_discount_type).performClick()
        assertEquals(CouponCreateDiscountType::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        screen.findViewById<android.view.View>(R.id.tv_coupon_select_students).performClick()
        assertEquals(CouponStudentSelection::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        screen.findViewById<EditText>(R.id.et_coupon_name).setText("Summer")
        screen.findViewById<EditText>(R.id.et_coupon_code).setText("SUMMER")
        screen.findViewById<EditText>(R.id.et_coupon_amount).setText("10")
        screen.findViewById<android.view.View>(R.id.tv_save_coupon).performClick()
        waitFor { screen.isFinishing }

        assertTrue(screen.isFinishing)
        val sent = graphApiBodies().single()
        assertTrue(sent, sent.contains("fabricate") && sent.contains("\"code\":\"SUMMER\"") && sent.contains("\"amount\":10.0") && sent.contains("token-1"))
    }

    @Test
    fun aCouponToUpdateIsLoadedAndSentWithWhatItHolds() {
        app.answer("POST/cams/graph-api.json", """{"data": {"name": "Summer", "code": {"code": "SUMMER"}, "amount": 15,
            "startDateTime": "2026-12-01 10:00", "endDateTime": "2026-12-31 10:00"}}""")

        val screen = screen("SUMMER")
        waitFor { screen.findViewById<EditText>(R.id.et_coupon_name).text.toString() == "Summer" }
        assertTrue(graphApiBodies().first().contains("\"code\":\"SUMMER\""))

        screen.findViewById<android.view.View>(R.id.tv_save_coupon).performClick()
        waitFor { screen.isFinishing }
        val sent = graphApiBodies().last()
        assertTrue(sent, sent.contains("update(name:") && sent.contains("\"name\":\"Summer\"") && sent.contains("\"amount\":15.0")
            && sent.contains("\"startDateTime\":\"2026-12-01 10:00\""))
    }

    @Test
    fun theServersRefusalIsShownAndTheScreenStays() {
        app.answer("POST/cams/graph-api.json", """{"errors": [{"message": "Code already used"}]}""")

        val screen = screen("SUMMER")
        assertEquals("Code already used", toast())
        screen.findViewById<android.view.View>(R.id.tv_save_coupon).performClick()
        waitFor { graphApiBodies().size == 2 }

        assertTrue(graphApiBodies()[1].contains("update(name:"))
        assertTrue(!screen.isFinishing)
    }
}
