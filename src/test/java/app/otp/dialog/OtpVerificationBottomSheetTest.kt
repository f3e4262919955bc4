/*
 * Drives the OTP verification sheet and the bank terms sheet under Robolectric against served
 * answers. verify shows the OTP sheet over a HomeActivity for a fixed number and waits for the
 * send request, keeping its toast. It then types an OTP, taps verify, and waits for a second
 * request plus either a callback call or a toast naming identityVerify. told and sendToast hold
 * what the sheet reported, so tests check both outcomes afterwards. openBankTerms resolves a
 * deeplink to the terms screen and starts DeepLinkActivity with it, and the sheet's buttons decide
 * that activity's result.
 */
package app.otp.dialog

import android.widget.EditText
import android.widget.TextView
import app.profile.infoedit.ProfileEditCallback
import android.app.Activity
import app.deeplink.DeeplinkRouter
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The OTP verification sheet, shown over a screen with its ViewModelFactory as the profile's info tab shows it; the bank's terms sheet, through its deeplink. */
@RunWith(RobolectricTestRunner::class)
class OtpVerificationBottomSheetTest {

    @get:Rule
    val app = ServedApp(token = null)

    /**
     * Each ProfileEditCallback call is recorded as "mobile" or "email", so a test can tell which
     * verification was reported and how many times.
     */
    private val told = ArrayList<String>()
    private var sendToast: String? = null

    private fun toastStartingWith(text: String): Boolean {
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith(text) == true }
        return ShadowToast.getTextOfLatestToast()?.startsWith(text) == true
    }

    /** Opens the sheet for a mobile number, types the OTP and taps verify. */
    private fun verify(): OtpVerificationBottomSheet {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The sheet gets the home screen's viewModelFactory and the number 9876543210; showing it
        // starts the OTP send with no tap, which the wait below relies on.
        val sheet = OtpVerificationBottomSheet(home.viewModelFactory, null, object : ProfileEditCallback {
            override fun onMobileVerified() { told.add("mobile") }
            override fun onEmailVerified() { told.add("email") }
        }, "bank_update", "9876543210")
        sheet.show(home.supportFragmentManager, "OtpVerifyBottomSheet")
        waitFor { app.server.requests.isNotEmpty() }
        // The condition never holds, so this wait ends only at waitFor's limit of 1, giving the
        // send's reply time to post its toast before it is read.
        waitFor(1) { false }
        sendToast = ShadowToast.getTextOfLatestToast()
        val view = sheet.requireView()
        // The number is masked to its first two and last two digits: 9876543210 becomes
        // 98******10, with six digits hidden.
        assertEquals("Enter the OTP sent to 98******10 for verification", view.findViewById<TextView>(R.id.tv_otp_info).text.toString())
        view.findViewById<EditText>(R.id.et_enter_otp).setText("4321")
        view.findViewById<android.view.View>(R.id.ll_verify_otp).performClick()
        // Two requests means send and verify both went out; success tells the callback, while
        // failure is expected to toast a message naming identityVerify, so either ends the wait.
        waitFor { app.server.requests.size == 2 && (told.isNotEmpty() || ShadowToast.getTextOfLatestToast()?.contains("identityVerify") == true) }
        return sheet
    }

    @Test
    fun anOtpIsSentToTheNumberAndTheVerifiedNumberIsTold() {
        app.answer("POST/v2/otp/generate.json", """{"sessionId": 77}""")
        app.answer("POST/v3/users/identityVerify.json", """{"message": "Verified"}""")

        val sheet = verify()

        assertEquals("9876543210", JsonParser.parseString(app.server.requests[0].body).asJsonObject["mobile"].asString)
        val sent = JsonParser.parseString(app.server.requests[1].body).asJsonObject
        // The sessionId 77 from the send answer must come back in the verify request, tying the
        // OTP to that send.
        assertEquals(77L, sent["sessionId"].asLong)
        assertEquals("4321", sent["otp"].asString)
        assertEquals("9876543210", sent["mobile"].asString)
        assertEquals(listOf("mobile"), told)
        // Success tells the callback exactly once with "mobile" and dismisses the sheet.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun failedSendAndVerifyShowTheServerMessagesAndKeepTheSheet() {
        // No answers are registered here, so both the send and the verify request fail with 404.
        val sheet = verify()

        // The send step's toast was kept before verify ran, since the later verify toast replaces
        // the latest one.
        assertTrue(sendToast, sendToast!!.contains("404"))
        assertEquals("/v3/users/identityVerify", app.server.requests[1].path)
        assertTrue(told.isEmpty())
        assertTrue(sheet.isAdded)
    }

    /** A home card or push names the bank's terms: the deeplink screen shows the sheet over itself. */
    private fun openBankTerms(): DeepLinkActivity {
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // DeeplinkRouter turns a model naming SCREEN_BANK_TERMS into the intent that
        // DeepLinkActivity is started with.
        val deeplink = DeeplinkRouter.resolveIntent(host, DeeplinkModel().apply { screen = "SCREEN_BANK_TERMS" })
        return Robolectric.buildActivity(DeepLinkActivity::class.java, deeplink).setup().get()
    }

    @Test
    fun theServedTermsAreShownAndAcceptingThemIsTheDeeplinkScreensResult() {
        app.answer("GET/v3/users/bank/tnc.json", """{"data": {"heading": "Bank details terms", "description": "Payouts go to this account",
            "emblem1": {"text": "Cancel"}, "emblem2": {"text": "I agree"}}}""")
        val router = openBankTerms()
        // DeepLinkActivity is expected to show the terms sheet over itself under the tag
        // TermsAndConditionBottomSheet.
        val sheet = router.supportFragmentManager.findFragmentByTag("TermsAndConditionBottomSheet") as TermsAndConditionBottomSheet
        val heading = { sheet.view?.findViewById<TextView>(R.id.heading)?.text?.toString() }
        waitFor { heading() == "Bank details terms" }

        assertEquals("Payouts go to this account", sheet.requireView().findViewById<TextView>(R.id.description).text.toString())
        assertEquals("I agree", sheet.requireView().findViewById<TextView>(R.id.emblem2_view).text.toString())
        assertFalse(router.isFinishing)
        sheet.requireView().findViewById<android.view.View>(R.id.emblem2_view).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(Activity.RESULT_OK, shadowOf(router).resultCode)
        assertTrue(router.isFinishing)
    }

    @Test
    fun failedTermsShowTheServerMessageAndClosingAcceptsNothing() {
        val router = openBankTerms()

        // Without a terms answer the request gets a 404 whose message is toasted, yet the sheet
        // stays and its first button still closes it.
        waitFor { ShadowToast.getTextOfLatestToast()?.contains("404") == true }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast()!!.contains("404"))
        val sheet = router.supportFragmentManager.findFragmentByTag("TermsAndConditionBottomSheet")!!
        // emblem1 is the cancel side, so the deeplink screen finishes with RESULT_CANCELED.
        sheet.requireView().findViewById<android.view.View>(R.id.emblem1_view).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(router).resultCode)
        assertTrue(router.isFinishing)
    }
}
