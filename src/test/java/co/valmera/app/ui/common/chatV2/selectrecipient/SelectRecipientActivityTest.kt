/*
 * Exercises the recipient picker that the SCREEN_CHAT_RECIPIENTS deeplink opens for group c1,
 * signed in as a tutor. setUp registers a two-user list, and open() waits until both rows are
 * bound. Each test then ticks rows and presses the add button. A pick is sent as a participants
 * update and finishes the screen with RESULT_OK. No pick, or a missing server answer, is shown as
 * a toast instead.
 */
package co.valmera.app.ui.common.chatV2.selectrecipient

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.openByDeeplink
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SelectRecipientActivityTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        // Tutor type is stored before opening; the list reply below has totalCount 2, one per
        // user.
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
        app.answer("GET/v2/chats/users/get.json",
            """{"data": {"totalCount": 2, "users": [{"userId": 11, "name": "Ravi"}, {"userId": 12, "name": "Meena"}]}}""")
    }

    private fun open(): Activity {
        val screen = openByDeeplink<SelectRecipientActivity>("SCREEN_CHAT_RECIPIENTS", "group", "c1")
        val list = screen.findViewById<RecyclerView>(R.id.rv_recipients)
        // The list is measured and laid out by hand on each poll so that its rows get created as
        // children; the wait ends when there are 2 rows, one for each user.
        waitFor { list.measure(0, 0); list.layout(0, 0, 1000, 3000); list.childCount == 2 }
        return screen
    }

    @Test
    fun tutorAddsAPickedUserToTheGroup() {
        app.answer("POST/v2/chats/participants/update.json", """{"message": "ok"}""")

        val screen = open()
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Ravi", "Meena")))
        // Row 1 is Meena, userId 12, so the update below must carry participantIdList [12].
        screen.findViewById<RecyclerView>(R.id.rv_recipients).getChildAt(1).findViewById<CheckBox>(R.id.cb_selectable).isChecked = true
        screen.findViewById<View>(R.id.btn_add_participants).performClick()
        waitFor { screen.isFinishing }

        val update = app.server.requests.single { it.method == "POST" }
        assertEquals("/v2/chats/participants/update", update.path)
        // The body is compared as an exact string, so key order and spacing matter; c1 is the
        // conversation id given to the deeplink.
        assertEquals("""{"_conversationId":"c1","action":1,"participantIdList":[12]}""", update.body)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun nobodyPickedOrAServerErrorIsShown() {
        val screen = open()

        // With no box ticked, the click only toasts the select-at-least-one message and sends
        // nothing.
        screen.findViewById<View>(R.id.btn_add_participants).performClick()
        assertEquals(screen.getString(R.string.select_atleast_one_participant), ShadowToast.getTextOfLatestToast())

        // Ticking Ravi makes the click send the update, which has no registered answer in this
        // test, so the toast is expected to name the failed POST.
        screen.findViewById<RecyclerView>(R.id.rv_recipients).getChildAt(0).findViewById<CheckBox>(R.id.cb_selectable).isChecked = true
        screen.findViewById<View>(R.id.btn_add_participants).performClick()
        waitFor { ShadowToast.getTextOfLatestToast().startsWith("No answer") }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for POST /v2/chats/participants/update"))
    }
}
