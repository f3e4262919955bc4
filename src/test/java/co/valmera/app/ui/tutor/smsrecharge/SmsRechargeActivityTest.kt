/*
 * Checks the SMS recharge flow. The screen, reached through the SCREEN_SMS_RECHARGE deep link,
 * loads the price; the tutor enters a count and the payment screen is started with the total.
 * After a successful payment result, the recharge is recorded with the server and the screen
 * finishes. The second test opens the live recharge type with no answer registered, then checks
 * the failure toast and that an empty count is refused.
 */
package co.valmera.app.ui.tutor.smsrecharge

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import app.deeplink.DeeplinkRouter
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity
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
class SmsRechargeActivityTest {

    @get:Rule
    val app = ServedApp()

    /**
     * Waits until a toast has been shown, then returns the latest toast text.
     */
    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun smsArePricedPaidForAndTheRechargeRecorded() {
        app.answer("GET/v2/org/details/smsRecharge.json", """{"data": {"perSmsCost": 20, "tax": 5, "text": "20 paise an SMS"}}""")
        app.answer("POST/v2/org/smsRecharge.json", """{"message": "ok"}""")
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java, DeeplinkRouter.resolveIntent(
            RuntimeEnvironment.getApplication(), DeeplinkModel().apply { screen = "SCREEN_SMS_RECHARGE" })).setup().get()
        val screen = Robolectric.buildActivity(SmsRechargeActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        waitFor { visibleTexts(screen).contains("20 paise an SMS") }

        // 300 SMS at 20 per SMS is 6000, and 5 percent tax adds 300, giving the 6300 passed as
        // PARAM_AMOUNT.
        screen.findViewById<EditText>(R.id.et_count).setText("300")
        screen.findViewById<Button>(R.id.btn_recharge).performClick()
        val pay = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(CommonOnlinePayActivity::class.java.name, pay.component!!.className)
        assertEquals(6300L, pay.getLongExtra("PARAM_AMOUNT", 0))
        // Feeds back a successful payment result carrying the payment id, standing in for the
        // payment screen's reply.
        shadowOf(screen).receiveResult(pay, Activity.RESULT_OK, Intent().putExtra("PARAM_RAZORPAY_ID", "pay_1"))
        waitFor { screen.isFinishing }

        assertTrue(screen.isFinishing)
        assertEquals(screen.getString(R.string.sms_recharge_success), ShadowToast.getTextOfLatestToast())
        val recorded = app.server.requests.single { it.path.startsWith("/v2/org/smsRecharge") }.body
        // The recorded body has totalAmount 63, one hundredth of the 6300 sent to payment,
        // together with the payment id and the 300 SMS.
        assertEquals("""{"paymentId":"pay_1","totalAmount":63,"rechargedSMS":300}""", recorded)
    }

    @Test
    fun noCountOrAFailedPriceCallIsShown() {
        // PARAM_TYPE live switches the price call to /v2/org/details/liveRecharge. Nothing answers
        // that call, so the load fails with a toast.
        val screen = Robolectric.buildActivity(SmsRechargeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SmsRechargeActivity::class.java).putExtra("PARAM_TYPE", "live")).setup().get()
        assertTrue(toast()!!.startsWith("No answer for GET /v2/org/details/liveRecharge"))

        // The count field was left empty, so recharging is refused with a toast and no activity is
        // started.
        screen.findViewById<Button>(R.id.btn_recharge).performClick()
        assertEquals(screen.getString(R.string.select_non_zero_value), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }
}
