package co.valmera.app.ui.common.chatV2.createBroadcast

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonParser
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
class CreateBroadcastActivityTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    private fun send(text: String): Activity {
        val screen = Robolectric.buildActivity(CreateBroadcastActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CreateBroadcastActivity::class.java)
                .putIntegerArrayListExtra("PARAM_BATCH_IDS", arrayListOf(42))
                .putExtra("param_all_selected", true)).setup().get()
        screen.findViewById<EditText>(R.id.et_broadcast_message).setText(text)
        screen.findViewById<View>(R.id.btn_send_broadcast).performClick()
        return screen
    }

    @Test
    fun tutorBroadcastsToABatch() {
        app.answer("POST/v2/chats/conversations/add.json", """{"data": {}}""")

        val screen = send("Class moved to 5 pm")
        waitFor { screen.isFinishing }

        val body = JsonParser.parseString(app.server.requests.single().body).asJsonObject
        assertEquals("[42]", body["batchIds"].toString())
        assertEquals(1, body["isAllSelected"].asInt)
        assertEquals("Class moved to 5 pm", body["messageDetails"].asJsonObject["message"].asString)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun emptyMessageIsNotSentAndServerErrorIsShown() {
        send("   ")
        assertTrue(app.server.requests.isEmpty())

        val screen = send("Hello")
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for POST /v2/chats/conversations/add"))
        assertEquals(false, screen.isFinishing)
    }
}
