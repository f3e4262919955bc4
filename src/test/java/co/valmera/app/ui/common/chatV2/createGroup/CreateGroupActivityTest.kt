package co.valmera.app.ui.common.chatV2.createGroup

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.chatV2.ChatUser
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
class CreateGroupActivityTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    private fun create(name: String): Activity {
        val screen = Robolectric.buildActivity(CreateGroupActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CreateGroupActivity::class.java)
                .putParcelableArrayListExtra("PARAM_PARTICIPANTS", arrayListOf(ChatUser(userId = 11, name = "Ravi"), ChatUser(userId = 12, name = "Meena")))
                .putExtra("PARAM_CONVERSATION_TYPE", 2)).setup().get()
        screen.findViewById<EditText>(R.id.et_group_name).setText(name)
        screen.findViewById<View>(R.id.btn_create_group).performClick()
        return screen
    }

    @Test
    fun tutorCreatesAGroupOfThePickedUsers() {
        app.answer("POST/v2/chats/conversations/add.json",
            """{"data": {"conversationId": "conv-9"}}""")

        val screen = create("Physics doubts")
        waitFor { screen.isFinishing }

        val body = JsonParser.parseString(app.server.requests.single().body).asJsonObject
        assertEquals("Physics doubts", body["conversationName"].asString)
        assertEquals(2, body["conversationType"].asInt)
        assertEquals("[11,12]", body["participantList"].toString())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("conv-9", shadowOf(screen).resultIntent.getStringExtra("PARAM_CONVERSATION_ID"))
    }

    @Test
    fun unnamedGroupIsNotSentAndServerErrorIsShown() {
        create(" ")
        assertTrue(app.server.requests.isEmpty())

        val screen = create("Physics doubts")
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for POST /v2/chats/conversations/add"))
        assertEquals(false, screen.isFinishing)
    }
}
