/*
 * Follows the course content screen from loading a course, through coupons, to checkout. setUp
 * answers the content list with an empty list for every test. requests() hides those calls, so the
 * rest can be checked by index in the order overview, coupons, cart order. A buy posts the course
 * to the cart and opens the online pay screen with the returned order id. A failed overview shows
 * retry and hides buy.
 */
package co.valmera.app.ui.common.videostore.batchdetail

import android.content.Intent
import android.view.View
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContentActivityTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        app.answer("GET/v2/course/content/get.json", """{"data": {"courseContent": []}}""")
    }

    // The checkout's calls, without the content list's
    private fun requests() = app.server.requests.filterNot { it.path.startsWith("/v2/course/content/get") }

    /**
     * The course id is passed as the PARAM_COURSE_ID extra.
     */
    private fun open(courseId: Int) = Robolectric.buildActivity(ContentActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java).putExtra("PARAM_COURSE_ID", courseId))
        .setup().get()

    @Test
    fun theLoadedCourseShowsItsCouponsAndABuyPlacesAnOrderToPay() {
        app.answer("GET/v2/course/21.json", """{"data": {}}""")
        app.answer("POST/v2/course/cart/addNew.json", """{"status": "ok", "data": {"orderId": "o1", "gatewayOrderId": "g1"}}""")
        app.answer("POST/cams/graph-api.json", """{"data": {"coupons": [{"coupon": {"code": "SAVE10"}}]}}""")

        val screen = open(21)
        // Buy only becomes visible once the overview has loaded.
        waitFor { screen.findViewById<View>(R.id.btn_buy).visibility == View.VISIBLE }
        // The overview call carries isTestSeries=false in its query; the path is the failure
        // message.
        assertTrue(requests()[0].path, requests()[0].path.startsWith("/v2/course/21?isTestSeries=false"))

        screen.findViewById<View>(R.id.btn_coupons).performClick()
        // With one coupon served, the label reads '1 coupons'.
        waitFor { visibleTexts(screen).contains("1 coupons") }
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("1 coupons"))
        // Coupons are queried through the graph API, with the course id sent as a string.
        assertTrue(requests()[1].body, requests()[1].body.contains("\"courseId\":\"21\""))

        screen.findViewById<View>(R.id.btn_buy).performClick()
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val order = requests()[2]
        assertEquals("/v2/course/cart/addNew", order.path)
        // The order lists the course id as a number.
        assertTrue(order.body, order.body.contains("\"courseList\":[21]"))
        assertEquals("token-1", order.headers["x-access-token"])
        val pay = shadowOf(screen).nextStartedActivity
        assertEquals(CommonOnlinePayActivity::class.java.name, pay.component!!.className)
        // The pay screen gets the cart's orderId, o1, rather than the gateway order id.
        assertEquals("o1", pay.getStringExtra("PARAM_ID"))
    }

    @Test
    fun aFailedOverviewShowsTheServerMessageAndRetryWithoutBuy() {
        val screen = open(22)
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v2/course/22"))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_retry).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btn_buy).visibility)
    }
}
