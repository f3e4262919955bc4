/*
 * Goes from the recipient picker to the broadcast screen as a signed-in tutor and checks what is
 * sent. send answers the user list and opens the picker for a broadcast. It then ticks the second
 * user and starts CreateBroadcastActivity on the Intent the picker started, before typing and
 * tapping send. Recorded requests are cleared before sending, so the assertions see only what the
 * send makes.
 */
package co.valmera.app.ui.common.chatV2.createBroadcast

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.openByDeeplink
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity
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

    /** The users picked on the recipients screen for a broadcast go on to this screen, which sends the message. */
    private fun send(text: String): Activity {
        app.answer("GET/v2/chats/users/get.json",
            """{"data": {"totalCount": 2, "users": [{"userId": 11, "name": "Ravi"}, {"userId": 12, "name": "Meena"}]}}""")
        val recipients = openByDeeplink<SelectRecipientActivity>("SCREEN_CHAT_RECIPIENTS", "broadcast")
        val picks = recipients.findViewById<RecyclerView>(R.id.rv_recipients)
        // Measuring and layout run inside the wait because rows appear only after the list arrives
        // and a layout pass builds them; two rows match the two users answered.
        waitFor { picks.measure(0, 0); picks.layout(0, 0, 1000, 3000); picks.childCount == 2 }
        // Row 1 holds the second user answered, Meena with userId 12, which is why the body
        // expects [12].
        picks.getChildAt(1).findViewById<CheckBox>(R.id.cb_selectable).isChecked = true
        recipients.findViewById<View>(R.id.btn_add_participants).performClick()
        val screen = Robolectric.buildActivity(CreateBroadcastActivity::class.java, shadowOf(recipients).nextStartedActivity).setup().get()
        app.server.requests.clear()
        screen.findViewById<EditText>(R.id.et_broadcast_message).setText(text)
        screen.findViewById<View>(R.id.btn_send_broadcast).performClick()
        return screen
    }

    @Test
    fun tutorBroadcastsToThePickedUser() {
        app.answer("POST/v2/chats/conversations/add.json", """{"data": {}}""")

        val screen = send("Class moved to 5 pm")
        waitFor { screen.isFinishing }

        val body = JsonParser.parseString(app.server.requests.single().body).asJsonObject
        assertEquals("[12]", body["participantList"].toString())
        // Only one of the two users is picked, so isAllSelected is expected as 0.
        assertEquals(0, body["isAllSelected"].asInt)
        assertEquals("Class moved to 5 pm", body["messageDetails"].asJsonObject["message"].asString)
        // A successful send finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun emptyMessageIsNotSentAndServerErrorIsShown() {
        // A message of only spaces is expected to send nothing, and since send clears the requests
        // itself, the check covers just this attempt.
        send("   ")
        assertTrue(app.server.requests.isEmpty())

        // The second send runs the picker again; with no answer for add, a toast naming the POST
        // is expected and the screen stays open.
        val screen = send("Hello")
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for POST /v2/chats/conversations/add"))
        assertEquals(false, screen.isFinishing)
    }
}
