/*
 * Exercises the coupon creation and editing screen end to end, using canned course and graph-api
 * answers. Two tests reach the screen the way a tutor does: through the deep-link router, the
 * coupon listing and its create button. The others build it directly with a coupon code to edit.
 * Pickers run through pickIn, which clicks the opening button, builds the started activity, lets
 * the test act on it and feeds its result back, so the form receives the result as it would in the
 * app. Each test inspects the recorded graph-api bodies, either by matching fragments or by
 * parsing them as JSON.
 */
package co.valmera.app.ui.tutor.couponManagement.createCoupon

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ListView
import app.deeplink.DeeplinkRouter
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing
import android.widget.EditText
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import com.google.gson.JsonParser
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

    /** A home card or push names the coupons screen, whose create button opens this one. */
    private fun openFromCoupons(): CreateCoupon {
        // A plain base activity only serves as the context the deep link is resolved from.
        val from = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java,
            DeeplinkRouter.resolveIntent(from, DeeplinkModel().apply { screen = "SCREEN_COUPONS" })).setup().get()
        // Robolectric only records started intents, so each hop is rebuilt by hand from the
        // previous activity's next started intent.
        val listing = Robolectric.buildActivity(CouponListing::class.java, shadowOf(router).nextStartedActivity).setup().get()
        listing.findViewById<View>(R.id.tv_coupon_create).performClick()
        return Robolectric.buildActivity(CreateCoupon::class.java, shadowOf(listing).nextStartedActivity).setup().get()
    }

    /**
     * Returns item texts by position, through toString, for comparison with the expected names and
     * rows.
     */
    private fun rows(list: ListView) = (0 until list.count).map { list.getItemAtPosition(it).toString() }

    /** Opens the picker that [button] starts, lets [pick] act on it and hands its result back. */
    private fun <T : Activity> pickIn(screen: CreateCoupon, button: Int, picker: Class<T>, pick: (T) -> Unit) {
        screen.findViewById<View>(button).performClick()
        // The request code is kept with this intent. receiveResult later looks it up and calls the
        // form's onActivityResult with the picker's result code and data.
        val started = shadowOf(screen).nextStartedActivityForResult
        // Fails early if the button opened some other activity.
        assertEquals(picker.name, started.intent.component!!.className)
        val opened = Robolectric.buildActivity(picker, started.intent).setup().get()
        pick(opened)
        // The picker must finish itself, and by then its result code and intent are set.
        waitFor { opened.isFinishing }
        shadowOf(screen).receiveResult(started.intent, shadowOf(opened).resultCode, shadowOf(opened).resultIntent)
    }

    @Test
    fun thePickedCoursesAndTheCheckedDiscountAreSent() {
        // Two courses with numeric ids, and the form lists their names in this order.
        app.answer("GET/v2/courses.json", """{"courseList": {"courses": [{"id": 11, "name": "Algebra"}, {"id": 12, "name": "Physics"}]}}""")
        // One reply answers every graph-api call: an empty coupons list, a passing couponAmount
        // check and the created coupon's name.
        app.answer("POST/cams/graph-api.json", """{"data": {"coupons": [], "validator": {"couponAmount": true}, "coupon": {"name": "Summer"}}}""")

        val screen = openFromCoupons()
        waitFor { rows(screen.findViewById(R.id.lv_courses)) == listOf("Algebra", "Physics") }
        // Checking position 1 picks Physics. The create body must send its id as the string "12",
        // with isApplicableToAllCourses false.
        screen.findViewById<ListView>(R.id.lv_courses).setItemChecked(1, true)
        // In the discount picker, amount 15 is entered and checked. The check shows up among the
        // bodies as a couponAmount query with amount 15.
        pickIn(screen, R.id.tv_coupon_discount_type, CouponCreateDiscountType::class.java) {
            it.findViewById<EditText>(R.id.et_amount).setText("15")
            it.findViewById<View>(R.id.tv_check_amount).performClick()
        }
        // The checked amount comes back into the creation form through the result intent.
        assertEquals("15", screen.findViewById<EditText>(R.id.et_coupon_amount).text.toString())
        screen.findViewById<EditText>(R.id.et_coupon_name).setText("Summer")
        screen.findViewById<EditText>(R.id.et_coupon_code).setText("SUMMER")
        screen.findViewById<View>(R.id.tv_save_coupon).performClick()
        waitFor { screen.isFinishing }

        assertTrue(graphApiBodies().any { it.contains("couponAmount(amount:") && it.contains("\"amount\":15") })
        val sent = graphApiBodies().last()
        // The last body is the create call. The amount returns as 15.0, and the discount type
        // comes out as PERCENTAGE even though the test never picked one. With no students picked,
        // userIds is empty and the coupon applies to all students.
        assertTrue(sent, sent.contains("fabricate") && sent.contains("\"code\":\"SUMMER\"") && sent.contains("\"discountType\":\"PERCENTAGE\"")
            && sent.contains("\"amount\":15.0") && sent.contains("\"courseIds\":[\"12\"]") && sent.contains("\"isApplicableToAllCourses\":false")
            && sent.contains("\"userIds\":[]") && sent.contains("\"isApplicableToAllStudents\":true"))
    }

    @Test
    fun theServedStudentsAreListedAndThosePickedAreSent() {
        // No courses are served, so with none picked the coupon must apply to all courses.
        app.answer("GET/v2/courses.json", """{"courseList": {"courses": []}}""")
        // The list field answers the student query. Each user's id is what gets sent once that
        // user is picked.
        app.answer("POST/cams/graph-api.json", """{"data": {"coupons": [], "coupon": {"name": "Diwali"}, "list": [
            {"user": {"name": "Asha Rao", "mobile": "9800000001", "id": "u1"}, "batches": [], "myCourses": []},
            {"user": {"name": "Ravi Jain", "mobile": "9800000002", "id": "u2"}, "batches": [], "myCourses": []}]}}""")

        val screen = openFromCoupons()
        pickIn(screen, R.id.tv_coupon_select_students, CouponStudentSelection::class.java) {
            waitFor { rows(it.findViewById(R.id.lv_students)).size == 2 }
            // Each row joins the name and the mobile with two spaces.
            assertEquals(listOf("Asha Rao  9800000001", "Ravi Jain  9800000002"), rows(it.findViewById(R.id.lv_students)))
            // Picking row 1 selects the second user, whose id u2 must be the only userIds entry.
            it.findViewById<ListView>(R.id.lv_students).setItemChecked(1, true)
            it.findViewById<View>(R.id.tv_save_students).performClick()
        }
        screen.findViewById<EditText>(R.id.et_coupon_name).setText("Diwali")
        screen.findViewById<EditText>(R.id.et_coupon_code).setText("DIWALI")
        screen.findViewById<View>(R.id.tv_save_coupon).performClick()
        waitFor { screen.isFinishing }

        val list = graphApiBodies().first { it.contains("students(limit") }
        // The first students page asks for 20 rows from offset 0 and passes the token as a
        // variable.
        assertTrue(list, list.contains("\"limit\":20") && list.contains("\"offset\":0") && list.contains("\"token\":\"token-1\""))
        val sent = graphApiBodies().last()
        assertTrue(sent, sent.contains("fabricate") && sent.contains("\"userIds\":[\"u2\"]") && sent.contains("\"isApplicableToAllStudents\":false")
            && sent.contains("\"isApplicableToAllCourses\":true"))
    }

    @Test
    fun anEditKeepsWhatTheLoadedCouponHoldsAndSendsThePickedCoursesAfterwards() {
        app.answer("GET/v2/courses.json", """{"courseList": {"courses": [{"id": 11, "name": "Algebra"}, {"id": 12, "name": "Physics"}]}}""")
        // These loaded fields are what the update must send back for everything the test leaves
        // alone.
        app.answer("POST/cams/graph-api.json", """{"data": {"coupon": {"name": "Summer", "code": "SUMMER", "amount": 15, "discountType": "FLAT",
            "couponType": "PRIVATE", "isActive": false, "isVisible": true, "isApplicableToAllCourses": false, "isApplicableToAllStudents": false,
            "startDateTime": "2026-12-01 10:00", "endDateTime": "2026-12-31 10:00"}}}""")

        val screen = screen("SUMMER")
        waitFor { screen.findViewById<EditText>(R.id.et_coupon_name).text.toString() == "Summer" }
        waitFor { rows(screen.findViewById(R.id.lv_courses)).size == 2 }
        // The first graph-api call loads the coupon named by the intent extra.
        assertTrue(graphApiBodies().first().contains("\"code\":\"SUMMER\""))
        // Only the end date-time and the course selection change.
        screen.findViewById<EditText>(R.id.et_coupon_end).setText("2027-01-31 10:00")
        screen.findViewById<ListView>(R.id.lv_courses).setItemChecked(1, true)
        screen.findViewById<android.view.View>(R.id.tv_save_coupon).performClick()
        waitFor { screen.isFinishing }

        // The two bodies after the load are taken in order: the coupon update, then a separate
        // courses update.
        val (update, courses) = graphApiBodies().drop(1).map { JsonParser.parseString(it).asJsonObject }
        assertTrue(update["query"].asString.contains("update(name:"))
        // The token is dropped so the comparison covers only coupon fields. JsonObject equality
        // ignores key order, and the absence of course and student keys is part of what is
        // compared.
        val sent = update["variables"].asJsonObject.apply { remove("token") }
        // what the tutor did not change keeps the loaded coupon's values; the courses and students are not sent
        assertEquals(JsonParser.parseString("""{"discountType": "FLAT", "amount": 15.0, "startDateTime": "2026-12-01 10:00",
            "endDateTime": "2027-01-31 10:00", "name": "Summer", "code": "SUMMER", "couponType": "PRIVATE", "isApplicableToAllCourses": false,
            "isApplicableToAllStudents": false, "isVisible": true, "isActive": false}"""), sent)
        assertTrue(courses["query"].asString.contains("update(appliedFiltersCourses:"))
        // The courses call sends the code and the picked id "12" under appliedFiltersCourses.
        // Because this is a string comparison, it also fixes the key order.
        assertEquals("""{"code":"SUMMER","appliedFiltersCourses":["12"]}""", courses["variables"].asJsonObject.apply { remove("token") }.toString())
    }

    @Test
    fun theServersRefusalIsShownAndTheScreenStays() {
        // Every graph-api call fails, the load included.
        app.answer("POST/cams/graph-api.json", """{"errors": [{"message": "Code already used"}]}""")

        val screen = screen("SUMMER")
        assertEquals("Code already used", toast())
        screen.findViewById<android.view.View>(R.id.tv_save_coupon).performClick()
        // Save is still attempted after the failed load, and exactly two requests must exist, the
        // second being an update.
        waitFor { graphApiBodies().size == 2 }

        assertTrue(graphApiBodies()[1].contains("update(name:"))
        // The refusal leaves the screen open.
        assertTrue(!screen.isFinishing)
    }
}
