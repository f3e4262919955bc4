package co.valmera.app.ui.common.notifications.create.notificationRecipients

import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class NotificationRecipientsActivityTest {

    @get:Rule
    val answers = TemporaryFolder()

    private val server = ServerStandIn()

    @Before
    fun setUp() {
        server.start(answers.root)
        System.setProperty("valmera.url", server.url())
        (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate().setAccessToken("token-1")
    }

    @After
    fun tearDown() {
        System.clearProperty("valmera.url")
        server.shutdown()
    }

    private fun answer(path: String, json: String) {
        File(answers.root, path).apply { parentFile!!.mkdirs() }.writeText(json)
    }

    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun theRecipientsAreListed() {
        answer("GET/v2/notifications/receivers/data.json", """{"data": [{"name": "All students", "value": "students", "type": "ALL"},
            {"name": "Parents", "value": "parents", "type": "ALL"}]}""")

        val screen = Robolectric.buildActivity(NotificationRecipientsActivity::class.java).setup().get()
        waitFor { screen.findViewById<RecyclerView>(R.id.rv_recipients).adapter != null }
        screen.findViewById<RecyclerView>(R.id.rv_recipients).apply { measure(0, 0); layout(0, 0, 1000, 2000) }

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("All students", "Parents")))
        assertEquals("token-1", server.requests.single().headers["x-access-token"])
    }

    @Test
    fun aFailedCallShowsTheServerMessage() {
        Robolectric.buildActivity(NotificationRecipientsActivity::class.java).setup().get()

        assertTrue(toast()!!.startsWith("No answer for GET /v2/notifications/receivers/data"))
    }
}
