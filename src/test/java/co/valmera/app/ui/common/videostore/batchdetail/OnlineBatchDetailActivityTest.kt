/*
 * Drives the online batch detail screen, which is opened by a deep link carrying the course id and
 * the amount. The first test loads the tabs, publishes the course (which reloads the tab list),
 * then buys: the cart order opens the pay screen. The purchase is recorded through subscribe only
 * when the pay screen returns a gateway payment id. A result without one records nothing; a second
 * attempt, with PaymentGateway set to paid, records the order and payment and shows the subscribed
 * text. The second test checks that failed load and delete calls show their messages and leave the
 * screen open.
 */
package co.valmera.app.ui.common.videostore.batchdetail

import android.view.View
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity
import co.valmera.app.deeplinkIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.payment.PaymentGateway

@RunWith(RobolectricTestRunner::class)
class OnlineBatchDetailActivityTest {

    @get:Rule
    val app = ServedApp()

    /**
     * The deep link's values are passed as strings, the course id first and then the amount.
     */
    private fun open(courseId: Int, amount: Long) = Robolectric.buildActivity(OnlineBatchDetailActivity::class.java,
        deeplinkIntent("SCREEN_ONLINE_BATCH_DETAIL", "$courseId", "$amount")).setup().get()

    @Test
    fun theTabsArePublishedAndABuyIsRecordedOnlyWithTheGatewaysPaymentId() {
        app.answer("GET/v2/course/courseTabList/12.json", """{"data": {"tabs": [{"id": 1, "label": "Videos", "isActive": 1},
            {"id": 2, "label": "Tests", "isActive": 1}]}}""")
        app.answer("POST/v2/course/cart/addNew.json", """{"status": "success", "data": {"orderId": "ord-7", "gatewayOrderId": "gw-7"}}""")
        app.answer("POST/v2/course/cart/subscribe.json", """{"data": {"showMessage": 0}}""")
        app.answer("PUT/v2/course/status.json", """{"message": "Course published"}""")

        val screen = open(12, 499)
        // The two active tabs' labels appear together as one visible text.
        waitFor { visibleTexts(screen).contains("Videos\nTests") }
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("Videos\nTests"))

        screen.findViewById<View>(R.id.btn_publish).performClick()
        // Publishing counts as done once the tab list has been fetched a second time.
        waitFor { app.server.requests.count { it.path == "/v2/course/courseTabList/12" } == 2 }
        assertEquals("Course published", ShadowToast.getTextOfLatestToast())
        // The second request is the publish PUT, sent with the course id as a number.
        assertTrue(app.server.requests[1].body, app.server.requests[1].body.contains("\"courseId\":12"))

        screen.findViewById<View>(R.id.btn_buy).performClick()
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val order = app.server.requests.single { it.path == "/v2/course/cart/addNew" }
        // The deep link's amount, 499, is sent as currentAmount.
        assertTrue(order.body, order.body.contains("\"courseList\":[12]") && order.body.contains("\"currentAmount\":499"))
        val pay = shadowOf(screen).nextStartedActivity
        assertEquals(CommonOnlinePayActivity::class.java.name, pay.component!!.className)
        assertEquals("ord-7", pay.getStringExtra("PARAM_ID"))

        // The pay screen runs with no payment set, and its result is handed back to the detail
        // screen.
        val unpaid = Robolectric.buildActivity(CommonOnlinePayActivity::class.java, pay).setup().get()
        shadowOf(screen).receiveResult(pay, shadowOf(unpaid).resultCode, shadowOf(unpaid).resultIntent)
        // The condition never holds, so this only lets pending work run out before checking that
        // nothing was sent.
        waitFor(1) { false }
        assertFalse(app.server.requests.any { it.path == "/v2/course/cart/subscribe" })
        assertFalse(visibleTexts(screen).contains(screen.getString(R.string.co_subscribed)))

        screen.findViewById<View>(R.id.btn_buy).performClick()
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val payAgain = shadowOf(screen).nextStartedActivity
        // PaymentGateway is set to report payment pay_1, so the next pay screen returns it.
        PaymentGateway.setPaidForTest("pay_1")
        val paid = Robolectric.buildActivity(CommonOnlinePayActivity::class.java, payAgain).setup().get()
        shadowOf(screen).receiveResult(payAgain, shadowOf(paid).resultCode, shadowOf(paid).resultIntent)
        waitFor { visibleTexts(screen).contains(screen.getString(R.string.co_subscribed)) }
        val purchase = app.server.requests.single { it.path == "/v2/course/cart/subscribe" }
        // subscribe records the cart's order id together with the gateway's payment id.
        assertTrue(purchase.body, purchase.body.contains("\"orderId\":\"ord-7\"") && purchase.body.contains("\"paymentTransactionId\":\"pay_1\""))
    }

    @Test
    fun failedLoadAndDeleteShowTheServerMessage() {
        // No answers are set, so the tab list call fails.
        val screen = open(13, 0)
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v2/course/courseTabList/13"))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_retry).visibility)

        screen.findViewById<View>(R.id.btn_delete).performClick()
        // Waits for the delete's own failure toast rather than the earlier load failure.
        waitFor { ShadowToast.getTextOfLatestToast().contains("DELETE") }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for DELETE /v2/course/delete/13"))
        // The delete failed, so the screen stays open.
        assertFalse(screen.isFinishing)
    }
}
