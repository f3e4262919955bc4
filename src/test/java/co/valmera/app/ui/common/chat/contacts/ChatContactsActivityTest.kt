package co.valmera.app.ui.common.chat.contacts

import android.view.View
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.utils.AppConstants
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class ChatContactsActivityTest {

    @get:Rule
    val answers = TemporaryFolder()

    private val server = ServerStandIn()

    @Before
    fun setUp() {
        server.start(answers.root)
        System.setProperty("valmera.url", server.url())
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setAccessToken("token-1")
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
    }

    @After
    fun tearDown() {
        System.clearProperty("valmera.url")
        server.shutdown()
    }

    private fun contacts(): View =
        Robolectric.buildActivity(ChatContactsActivity::class.java).setup().get().findViewById(R.id.tv_empty_contacts)

    @Test
    fun userSeesTheContactsToChatWith() {
        File(answers.root, "GET/conversationContacts.json").apply { parentFile!!.mkdirs() }
            .writeText("""{"data": [{"id": 3, "name": "Asha"}]}""")

        val empty = contacts()
        waitFor { empty.visibility == View.GONE }

        assertEquals(View.GONE, empty.visibility)
        assertEquals("token-1", server.requests.single().headers["x-access-token"])
    }

    @Test
    fun aServerErrorIsShownAndTheListStaysEmpty() {
        val empty = contacts()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /conversationContacts"))
        assertEquals(View.VISIBLE, empty.visibility)
    }
}
