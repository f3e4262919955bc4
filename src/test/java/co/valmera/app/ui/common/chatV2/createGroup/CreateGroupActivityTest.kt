/*
 * Covers creating a chat group and administering one as a signed-in tutor. create ticks both users
 * in the recipient picker and moves into CreateGroupActivity. It checks both names are listed,
 * clears the recorded requests, then names the group and taps create. The POST answer decides
 * between a finished screen that returns the new conversation id and a toast. The group info tests
 * open the same activity through SCREEN_GROUP_INFO for conv-9. There, tapping a participant row
 * opens a dialog whose options remove the user or stop their replies.
 */
package co.valmera.app.ui.common.chatV2.createGroup

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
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
import org.robolectric.shadows.ShadowDialog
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

    /**
     * Measures and lays out the list on each pass of waitFor, since rows exist only after layout.
     * On timeout it returns the list anyway, and the caller's next step fails.
     */
    private fun rows(screen: Activity, list: Int, count: Int): RecyclerView {
        val rows = screen.findViewById<RecyclerView>(list)
        waitFor { rows.measure(0, 0); rows.layout(0, 0, 1000, 3000); rows.childCount == count }
        return rows
    }

    /** The users picked on the recipients screen (new group) go on to this screen, which is named and sent. */
    private fun create(name: String): Activity {
        app.answer("GET/v2/chats/users/get.json",
            """{"data": {"totalCount": 2, "users": [{"userId": 11, "name": "Ravi"}, {"userId": 12, "name": "Meena"}]}}""")
        val recipients = openByDeeplink<SelectRecipientActivity>("SCREEN_CHAT_RECIPIENTS", "group")
        val picks = rows(recipients, R.id.rv_recipients, 2)
        (0..1).forEach { picks.getChildAt(it).findViewById<CheckBox>(R.id.cb_selectable).isChecked = true }
        recipients.findViewById<View>(R.id.btn_add_participants).performClick()
        val screen = Robolectric.buildActivity(CreateGroupActivity::class.java, shadowOf(recipients).nextStartedActivity).setup().get()
        // The picked users must appear as two rows on the create screen before it is named.
        rows(screen, R.id.rv_participants, 2)
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Ravi", "Meena")))
        app.server.requests.clear()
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

        // Only the POST is taken, so any GET made after the clear does not break single().
        val body = JsonParser.parseString(app.server.requests.single { it.method == "POST" }.body).asJsonObject
        // The body is expected to carry the typed name, type 2 and both picked ids.
        assertEquals("Physics doubts", body["conversationName"].asString)
        assertEquals(2, body["conversationType"].asInt)
        assertEquals("[11,12]", body["participantList"].toString())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The id from the answer comes back to the caller as the PARAM_CONVERSATION_ID extra.
        assertEquals("conv-9", shadowOf(screen).resultIntent.getStringExtra("PARAM_CONVERSATION_ID"))
    }

    @Test
    fun unnamedGroupIsNotSentAndServerErrorIsShown() {
        // A one-space name is not sent; create runs the whole picker again for the second attempt.
        create(" ")
        assertTrue(app.server.requests.none { it.method == "POST" })

        val screen = create("Physics doubts")
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for POST /v2/chats/conversations/add"))
        assertEquals(false, screen.isFinishing)
    }

    /**
     * row and option are list positions. In these tests option 0 leads to a participant update and
     * option 1 to a permission update.
     */
    private fun pickOption(screen: Activity, row: Int, option: Int) {
        rows(screen, R.id.rv_participants, 2).getChildAt(row).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, option, 0)
    }

    @Test
    fun groupAdminRemovesOneParticipantAndStopsAnothersReplies() {
        // Both users start as non-admins who can reply, so each option has something to change.
        app.answer("GET/v2/chats/participants/get.json", """{"data": {"participantList": [
            {"userId": 11, "name": "Ravi", "permissions": {"isAdmin": 0, "canReply": 1}},
            {"userId": 12, "name": "Meena", "permissions": {"isAdmin": 0, "canReply": 1}}]}}""")
        // Both update endpoints are answered, so both actions succeed.
        app.answer("POST/v2/chats/participants/update.json", """{"message": "ok"}""")
        app.answer("POST/v2/chats/permissions/update.json", """{"message": "ok"}""")

        val screen = openByDeeplink<CreateGroupActivity>("SCREEN_GROUP_INFO", "conv-9")
        pickOption(screen, 0, 0)
        // A successful removal is followed by a second participant fetch, and waiting for it keeps
        // the next pick off a list still reloading.
        waitFor { app.server.requests.count { it.path.startsWith("/v2/chats/participants/get") } == 2 }
        // Row 1 with option 1 turns Meena's replies off.
        pickOption(screen, 1, 1)
        waitFor { ShadowToast.getTextOfLatestToast() == "Replies are turned off" }

        // The destructuring expects exactly two POSTs in order, removal first.
        val (remove, replies) = app.server.requests.filter { it.method == "POST" }
        assertEquals("/v2/chats/participants/update", remove.path)
        // action 0 with the one-item list [11] removes Ravi, and canReply 0 below takes replies
        // away from Meena, userId 12.
        assertEquals("""{"_conversationId":"conv-9","participantIdList":[11],"action":0}""", remove.body)
        assertEquals("/v2/chats/permissions/update", replies.path)
        assertEquals("""{"_conversationId":"conv-9","participantId":12,"canReply":0}""", replies.body)
    }

    @Test
    fun aFailedRemovalShowsTheServerMessage() {
        app.answer("GET/v2/chats/participants/get.json", """{"data": {"participantList": [
            {"userId": 11, "name": "Ravi", "permissions": {"isAdmin": 0, "canReply": 1}},
            {"userId": 12, "name": "Meena", "permissions": {"isAdmin": 0, "canReply": 1}}]}}""")

        val screen = openByDeeplink<CreateGroupActivity>("SCREEN_GROUP_INFO", "conv-9")
        pickOption(screen, 0, 0)
        // The update endpoint has no answer, so the toast is expected to name it.
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for POST /v2/chats/participants/update"))
        // A single participant fetch shows the failed removal caused no reload.
        assertEquals(1, app.server.requests.count { it.path.startsWith("/v2/chats/participants/get") })
    }
}
