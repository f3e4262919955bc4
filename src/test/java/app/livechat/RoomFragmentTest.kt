/*
 * Fills the SessionRegistry's participant list, joins the live room and checks its people panel.
 * The checks cover listing, searching by name with an empty-result message, and a moderator
 * accepting, lowering and blocking a raised hand. The registry is shared across tests, so tearDown
 * destroys the room and then clears the participants. The participant list is laid out at full
 * size before its texts are read, because rows exist only after layout.
 */
package app.livechat

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.session.SessionRegistry
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.joinLiveRoom
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.Gson
import org.junit.After
import org.robolectric.android.controller.ActivityController
import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity
import androidx.lifecycle.ViewModelProvider
import app.meeting.LiveSessionViewModel
import app.roadblock.TwoOptionDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The live room screen (100ms) is out of the tree: the people panel is shown in a plain screen, the room's peers in its registry. */
@RunWith(RobolectricTestRunner::class)
class RoomFragmentTest {

    /** The room asks the server only to join it. */
    @get:Rule
    val app = ServedApp(token = null)

    /**
     * Holds the room opened in a test so tearDown can destroy it; it stays null when no room was
     * opened.
     */
    private var room: ActivityController<LiveSessionActivity>? = null

    /** The room's panels watch the shared registry: the room goes before the next test fills it. */
    @After
    fun tearDown() {
        room?.pause()?.stop()?.destroy()
        SessionRegistry.getInstance().getParticipants().clear()
    }

    /**
     * Lays the participant list out again on every call, so rows changed since the last read are
     * rebuilt before the texts are collected.
     */
    private fun texts(screen: BaseActivity): List<String> {
        screen.findViewById<RecyclerView>(R.id.rvParticipants).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        return visibleTexts(screen)
    }

    @Test
    fun theRoomsPeopleAreListedAndSearchedByName() {
        // Participants are added before the room is joined, so the panel lists them on its first
        // render.
        listOf("""{"name": "Asha Rao", "userType": 0}""", """{"name": "Ravi Kumar", "userType": 1}""").forEach {
            SessionRegistry.getInstance().getParticipants().add(Gson().fromJson(it, RoomParticipants::class.java))
        }
        val screen = joinLiveRoom(app).also { room = it }.get()
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<RoomFragment>().single()
        waitFor { texts(screen).contains("Ravi Kumar") }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Asha Rao", "Ravi Kumar")))

        val search = fragment.requireView().findViewById<EditText>(R.id.etSearch)
        // The search is expected to match part of a name regardless of case: rav leaves only the
        // one matching name.
        search.setText("rav")
        waitFor { !texts(screen).contains("Asha Rao") }
        assertTrue(texts(screen).toString(), texts(screen).contains("Ravi Kumar") && !texts(screen).contains("Asha Rao"))

        // A query that matches no one shows the empty-result view, with the query quoted in its
        // message.
        search.setText("zed")
        waitFor { fragment.requireView().findViewById<View>(R.id.llNoSearchResult).visibility == View.VISIBLE }
        assertTrue(texts(screen).toString(), texts(screen).contains("No one matching \"zed\" is in this class"))
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.llNoSearchResult).visibility)
    }

    @Test
    fun aModeratorAcceptsAndLowersARaisedHandWithinTheLimitAndBlocksAfterConfirming() {
        // Both participants have raised hands, with connection ids c2 and c3; c2 is the one
        // blocked at the end.
        listOf("""{"name": "Ravi Kumar", "userType": 1, "connectionID": "c2", "studentMetaData": {"handraiseStatus": "HR_REQ"}}""",
            """{"name": "Meena Shah", "userType": 1, "connectionID": "c3", "studentMetaData": {"handraiseStatus": "HR_REQ"}}""").forEach {
            SessionRegistry.getInstance().getParticipants().add(Gson().fromJson(it, RoomParticipants::class.java))
        }
        val screen = joinLiveRoom(app).also { room = it }.get()
        // With a limit of 1, the moderator can accept only one raised hand. Inside this test, room
        // is the ViewModel, not the controller field.
        val room = ViewModelProvider(screen)[LiveSessionViewModel::class.java].apply { handRaiseLimit = 1 }
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<RoomFragment>().single()
        waitFor { texts(screen).contains("Meena Shah") }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvParticipants)
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        fun hand(position: Int) = row(position).findViewById<View>(R.id.tvHandRaised)

        // Accepting the first hand uses the only slot, so isHandRaiseLimitAvailable turns false
        // and that participant's status becomes ACCEPTED.
        hand(0).performClick()
        waitFor { !room.isHandRaiseLimitAvailable }
        val ravi = SessionRegistry.getInstance().getParticipants()[0]
        assertEquals(model.MessageType.ACCEPTED.ordinal, ravi.requestStatus)
        hand(1).performClick() // the limit is reached
        // Lays the list out again so the refused tap's result is read; the second participant's
        // status stays null.
        texts(screen)
        assertEquals(null, SessionRegistry.getInstance().getParticipants()[1].requestStatus)

        // Tapping the accepted hand again lowers it. The status becomes REJECTED, the slot frees,
        // and the hand indicator is hidden.
        hand(0).performClick()
        waitFor { room.isHandRaiseLimitAvailable }
        assertEquals(model.MessageType.REJECTED.ordinal, ravi.requestStatus)
        texts(screen)
        assertEquals(View.GONE, hand(0).visibility)

        // Blocking asks first, through a TwoOptionDialogFragment tagged BlockUserAction on the
        // activity's fragment manager, whose message names the participant. c2 is blocked only
        // after the right option is tapped.
        row(0).findViewById<View>(R.id.tvBlockParticipant).performClick()
        waitFor { screen.supportFragmentManager.findFragmentByTag("BlockUserAction") != null }
        val confirm = screen.supportFragmentManager.findFragmentByTag("BlockUserAction") as TwoOptionDialogFragment
        assertEquals("Block Ravi Kumar from chatting in this class?", confirm.requireView().findViewById<android.widget.TextView>(R.id.tvMessage).text.toString())
        assertFalse(room.isBlockedUser("c2"))
        confirm.requireView().findViewById<View>(R.id.bOptionRight).performClick()
        waitFor { room.isBlockedUser("c2") }
        assertTrue(room.isBlockedUser("c2"))
    }
}
