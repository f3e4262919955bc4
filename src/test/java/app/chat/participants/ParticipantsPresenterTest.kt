package app.chat.participants

import android.content.Intent
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity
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
import org.robolectric.shadows.ShadowToast

/** A group's participants (remove one, turn replies on) through the presenter the group screen is injected with. */
@RunWith(RobolectricTestRunner::class)
class ParticipantsPresenterTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    private fun presenter() = Robolectric.buildActivity(CreateGroupActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CreateGroupActivity::class.java)).setup().get().presenter

    private fun toast(text: String): String? {
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith(text) == true }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun adminRemovesAParticipantAndTurnsRepliesOn() {
        app.answer("POST/v2/chats/participants/update.json", """{"data": {}}""")
        app.answer("POST/v2/chats/permissions/update.json", """{"data": {}}""")
        val presenter = presenter()

        presenter.showWarning("conv-9", 11)
        assertEquals("Participant removed", toast("Participant removed"))
        val removed = JsonParser.parseString(app.server.requests.single().body).asJsonObject
        assertEquals("conv-9", removed["_conversationId"].asString)
        assertEquals("[11]", removed["participantIdList"].toString())
        assertEquals(0, removed["action"].asInt)

        presenter.showDialog("conv-9", 11, 1)
        assertEquals("Replies are turned on", toast("Replies are turned on"))
        val permission = JsonParser.parseString(app.server.requests[1].body).asJsonObject
        assertEquals("/v2/chats/permissions/update", app.server.requests[1].path)
        assertEquals(11, permission["participantId"].asInt)
        assertEquals(1, permission["canReply"].asInt)
    }

    @Test
    fun failedRemovalShowsTheServerMessage() {
        presenter().showWarning("conv-9", 11)

        assertTrue(toast("No answer")!!.startsWith("No answer for POST /v2/chats/participants/update"))
    }
}
