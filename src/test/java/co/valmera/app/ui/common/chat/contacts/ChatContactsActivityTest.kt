package co.valmera.app.ui.common.chat.contacts

import android.view.View
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.utils.AppConstants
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
        Robolectric.buildActivity(ChatContactsActivity::class.java).setup().get().findViewById(R.id.tv_empty_contacts)

    @Test
    fun userSeesTheContactsToChatWith() {
        app.answer("GET/conversationContacts.json",
            """{"data": [{"id": 3, "name": "Asha"}]}""")

        val empty = contacts()
        waitFor { empty.visibility == View.GONE }

        assertEquals(View.GONE, empty.visibility)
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
