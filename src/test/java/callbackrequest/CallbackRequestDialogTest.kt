package callbackrequest

import android.widget.EditText
import android.widget.TextView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class CallbackRequestDialogTest {

    @get:Rule
    val answers = TemporaryFolder()

    private val server = ServerStandIn()

    @Before
    fun setUp() {
        server.start(answers.root)
        System.setProperty("valmera.url", server.url())
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setAccessToken("token-1")
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    @After
    fun tearDown() {
        System.clearProperty("valmera.url")
        server.shutdown()
    }

    private fun askForACall(phone: String): CallbackRequestDialog {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val sheet = CallbackRequestDialog.newInstance()
        sheet.show(activity.supportFragmentManager, "callback")
        ShadowLooper.idleMainLooper()
        sheet.requireView().findViewById<EditText>(R.id.et_phone).setText(phone)
        sheet.requireView().findViewById<TextView>(R.id.btn_call).performClick()
        return sheet
    }

    @Test
    fun tutorAsksToBeCalledBack() {
        File(answers.root, "POST/v3/receiveCallBack.json").apply { parentFile!!.mkdirs() }
            .writeText("""{"data": {"headingText": "We got your request", "subHeadingText": "We will call soon"}}""")

        val sheet = askForACall("9000000001")
        val header = sheet.requireView().findViewById<TextView>(R.id.tv_received_header)
        waitFor { header.text == "We got your request" }

        assertEquals("We got your request", header.text)
        assertEquals("""{"phoneNo":"9000000001"}""", server.requests.single().body)
        assertEquals(sheet.getString(R.string.success_okay), sheet.requireView().findViewById<TextView>(R.id.btn_call).text)
    }

    @Test
    fun failedRequestIsShown() {
        askForACall("9000000001")
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().toString(), ShadowToast.getTextOfLatestToast().startsWith("No answer for POST /v3/receiveCallBack"))
    }
}
