package app.livechat

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.meeting.LiveSessionViewModel
import app.session.SessionRegistry
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.valmera.app.joinLiveRoom
import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity
import com.google.gson.Gson
import model.MessageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The chat panel of the live room that the SCREEN_LIVE_SESSION deeplink opens; the room's chat is in its registry. */
@RunWith(RobolectricTestRunner::class)
class ChatFragmentTest {

    @get:Rule
    val app = ServedApp()

    /** The registry outlives a test: its rooms go, with the panels' observers, before its messages do. */
    private val screens = ArrayList<ActivityController<LiveSessionActivity>>()

    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        SessionRegistry.getInstance().getMessages().clear()
        SessionRegistry.participants.clear()
        SessionRegistry.currentSession.isCallInProgress = false
    }

    private fun open(tutor: Boolean): Pair<LiveSessionActivity, ChatFragment> {
        val screen = joinLiveRoom(app, tutor).also { screens.add(it) }.get()
        return screen to screen.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
    }

    /** The chat list laid out at full height: the room gives its chat panel a part of the screen only. */
    private fun chat(screen: LiveSessionActivity) =
        screen.findViewById<RecyclerView>(R.id.rvChat).apply { measure(0, 0); layout(0, 0, 1000, 2000) }

    private fun texts(screen: LiveSessionActivity): List<String> {
        chat(screen)
        return visibleTexts(screen)
    }

    private fun send(fragment: ChatFragment, text: String) {
        fragment.requireView().findViewById<EditText>(R.id.etEmoji).setText(text)
        fragment.requireView().findViewById<View>(R.id.ibSend).performClick()
    }

    @Test
    fun aStudentSeesTheFirstTimeTipOnceThenSendsAMessage() {
        val tip = "Say hello to the class! Messages you send appear here."
        val (screen, fragment) = open(tutor = false)
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains(tip))
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.messagePanel).visibility)
        fragment.requireView().findViewById<View>(R.id.tvGotIt).performClick()
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.messagePanel).visibility)

        val (again, panel) = open(tutor = false)
        assertTrue(visibleTexts(again).toString(), visibleTexts(again).contains("No messages yet") && !visibleTexts(again).contains(tip))
        send(panel, "  Is the test on Monday?  ")
        waitFor { texts(again).contains("Is the test on Monday?") }
        assertTrue(texts(again).toString(), texts(again).contains("Is the test on Monday?") && !texts(again).contains("No messages yet"))
        assertEquals("", panel.requireView().findViewById<EditText>(R.id.etEmoji).text.toString())
        send(panel, "   ")
        assertEquals(1, SessionRegistry.getInstance().getMessages().size)
    }

    @Test
    fun aTutorPinsTheirOwnMessageAndBlocksAStudentAfterConfirming() {
        SessionRegistry.getInstance().addMessage(Messages("Ravi Kumar", "Can you repeat that?", "10:02 AM", MessageType.INCOMING_MESSAGE.ordinal, "c9", true))
        val (screen, fragment) = open(tutor = true)
        val room = ViewModelProvider(screen)[LiveSessionViewModel::class.java]
        send(fragment, "Chapter 4 today")
        waitFor { texts(screen).contains("Chapter 4 today") }
        fun row(position: Int) = chat(screen).findViewHolderForAdapterPosition(position)!!.itemView
        fun popupClick(id: Int) = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(id).performClick()

        row(1).findViewById<View>(R.id.layoutMessageSent).findViewById<View>(R.id.layoutMessage).performLongClick()
        popupClick(R.id.tvPinMessage)
        waitFor { fragment.requireView().findViewById<View>(R.id.containerPinnedChats).visibility == View.VISIBLE }
        assertEquals("Chapter 4 today", fragment.requireView().findViewById<android.widget.TextView>(R.id.tvPinnedMessage).text.toString())
        fragment.requireView().findViewById<View>(R.id.icClosePinnedMessage).performClick()
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.containerPinnedChats).visibility)

        row(0).findViewById<View>(R.id.layoutMessageReceived).findViewById<View>(R.id.layoutMessage).performLongClick()
        popupClick(R.id.tvBlockUser)
        waitFor { fragment.childFragmentManager.findFragmentByTag("Yes, block") != null }
        assertFalse(room.isBlockedUser("c9"))
        fragment.childFragmentManager.findFragmentByTag("Yes, block")!!.requireView().findViewById<View>(R.id.bOptionRight).performClick()
        waitFor { !texts(screen).contains("Can you repeat that?") }
        assertTrue(room.isBlockedUser("c9"))
        assertTrue(texts(screen).toString(), texts(screen).contains("Chapter 4 today") && !texts(screen).contains("Can you repeat that?"))
    }

    @Test
    fun aWaitingParticipantIsLetInByADoubleTapOnlyOnceTheCallIsOn() {
        SessionRegistry.getInstance().addMessage(Messages("Meena Shah", "is waiting to join", null, 93, "c5", false))
        SessionRegistry.getInstance().addMessage(Messages("Meena Shah", "Please let me in", "10:05 AM", MessageType.INCOMING_MESSAGE.ordinal, "c5", true))
        val (screen, fragment) = open(tutor = true)
        waitFor { texts(screen).contains("Please let me in") }
        val notice = chat(screen).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.wParticipant).findViewById<View>(R.id.layoutContent)
        fun doubleTap() {
            val time = SystemClock.uptimeMillis()
            listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP, 150L to MotionEvent.ACTION_DOWN, 200L to MotionEvent.ACTION_UP).forEach { (at, action) ->
                notice.dispatchTouchEvent(MotionEvent.obtain(time, time + at, action, 1f, 1f, 0))
            }
        }

        doubleTap()
        assertEquals("Start the call to let a participant in", ShadowToast.getTextOfLatestToast())
        assertEquals(2, SessionRegistry.getInstance().getMessages().size)

        assertFalse(SessionRegistry.participants.containsKey("c5"))

        SessionRegistry.currentSession.isCallInProgress = true
        doubleTap()
        assertEquals("Meena Shah", SessionRegistry.participants["c5"]!!.name)
        assertTrue(SessionRegistry.getInstance().getMessages().all { it.isAllowed })
        assertTrue(texts(screen).toString(), texts(screen).contains("Please let me in") && texts(screen).contains("is waiting to join"))
    }

    @Test
    fun aStudentCannotWriteWhileTheTutorHasChatOff() {
        val (screen, fragment) = open(tutor = false)
        fragment.requireView().findViewById<View>(R.id.tvGotIt).performClick()
        val room = ViewModelProvider(screen)[LiveSessionViewModel::class.java]

        room.getStudentMetaDataLive().value = Gson().fromJson("""{"chat": false}""", HMSMetaDataValues::class.java)
        waitFor { fragment.requireView().findViewById<View>(R.id.blockedPanel).visibility == View.VISIBLE }
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("The tutor has turned off chat"))
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.messagePanel).visibility)

        room.getStudentMetaDataLive().value = Gson().fromJson("""{"chat": true}""", HMSMetaDataValues::class.java)
        waitFor { fragment.requireView().findViewById<View>(R.id.messagePanel).visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.blockedPanel).visibility)
    }
}
