/*
 * Opens the chat contacts screen through its deeplink for a signed-in user. With two contacts
 * answered, the empty label hides and both names show. With no answer, a toast names the missing
 * GET and the label stays visible. contacts() returns that label, and the test reaches the screen
 * through the label's context.
 */
package co.valmera.app.ui.common.chat.contacts

import android.view.View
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChatContactsActivityTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
    }

    private fun contacts(): View =
        openByDeeplink<ChatContactsActivity>("SCREEN_CHAT_CONTACTS").findViewById(R.id.tv_empty_contacts)

    @Test
    fun userSeesTheNamesOfTheContactsToChatWith() {
        app.answer("GET/conversationContacts.json",
            """{"data": [{"id": 3, "name": "Asha"}, {"id": 4, "name": "Ravi"}]}""")

        val empty = contacts()
        // The empty label hiding is the sign the list arrived, so the wait ends there.
        waitFor { empty.visibility == View.GONE }

        assertEquals(View.GONE, empty.visibility)
        val screen = empty.context as ChatContactsActivity
        // Laid out by hand so the list's rows exist and count as shown.
        screen.findViewById<View>(R.id.lv_contacts).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Asha", "Ravi")))
        // The token-1 that the ServedApp rule signs in with is expected as the x-access-token
        // header of the only request.
        assertEquals("token-1", app.server.requests.single().headers["x-access-token"])
    }

    @Test
    fun aServerErrorIsShownAndTheListStaysEmpty() {
        val empty = contacts()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /conversationContacts"))
        assertEquals(View.VISIBLE, empty.visibility)
    }
}
