/*
 * Drives the call-back request sheet end to end for a signed-in tutor. setUp sets the login mode
 * and user type before each test, and askForACall opens the sheet through a resolved deeplink,
 * types a number and taps the call button. The success test writes the server's answer first and
 * then waits for the received header. The failure test writes no answer and expects a toast. Both
 * tests rely on the ServedApp rule having started the server and set the base URL before setUp
 * runs.
 */
package callbackrequest

import android.widget.EditText
import android.widget.TextView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import app.deeplink.DeeplinkRouter
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CallbackRequestDialogTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    /** A home card or push names the request-a-call-back screen: the deeplink screen shows the sheet. */
    private fun askForACall(phone: String): CallbackRequestDialog {
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val deeplink = DeeplinkRouter.resolveIntent(host, DeeplinkModel().apply { screen = "SCREEN_CALLBACK_REQUEST" })
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java, deeplink).setup().get()
        // Idling lets the deeplink screen add the sheet before the lookup by tag, which would
        // otherwise find no fragment and fail the cast.
        ShadowLooper.idleMainLooper()
        val sheet = router.supportFragmentManager.findFragmentByTag("CallbackRequestDialog") as CallbackRequestDialog
        sheet.requireView().findViewById<EditText>(R.id.et_phone).setText(phone)
        sheet.requireView().findViewById<TextView>(R.id.btn_call).performClick()
        return sheet
    }

    @Test
    fun tutorAsksToBeCalledBack() {
        // The answer is written before the sheet is opened and tapped, so the request the tap
        // sends finds a file to serve.
        app.answer("POST/v3/receiveCallBack.json",
            """{"data": {"headingText": "We got your request", "subHeadingText": "We will call soon"}}""")

        val sheet = askForACall("9000000001")
        val header = sheet.requireView().findViewById<TextView>(R.id.tv_received_header)
        // waitFor returns quietly after 10 seconds, so a header that never changes shows up as the
        // assertEquals failure below.
        waitFor { header.text == "We got your request" }

        assertEquals("We got your request", header.text)
        // Exactly one request is expected, and its body holds only the typed number, here
        // {"phoneNo":"9000000001"}.
        assertEquals("""{"phoneNo":"9000000001"}""", app.server.requests.single().body)
        assertEquals(sheet.getString(R.string.success_okay), sheet.requireView().findViewById<TextView>(R.id.btn_call).text)

        val router = sheet.requireActivity()
        // After a success the same button reads the okay label, and a second tap is expected to
        // finish the deeplink screen that hosts the sheet.
        sheet.requireView().findViewById<TextView>(R.id.btn_call).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(router.isFinishing)
    }

    @Test
    fun failedRequestIsShown() {
        askForACall("9000000001")
        // No answer file is written here, so the tap's POST goes unanswered and the test waits for
        // the toast that names it.
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().toString(), ShadowToast.getTextOfLatestToast().startsWith("No answer for POST /v3/receiveCallBack"))
    }
}
