package co.valmera.app.ui.common.notifications.recieve

import android.view.View
import android.widget.TextView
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
class NotificationPanelActivityTest {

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
    fun theInboxIsLoadedAndAllIsMarkedRead() {
        answer("GET/v2/notifications.json", """{"data": {"notificationResponseList": [{}, {}]}}""")
        answer("PUT/v2/notifications.json", """{"message": "ok"}""")

        val screen = Robolectric.buildActivity(NotificationPanelActivity::class.java).setup().get()
        waitFor { server.requests.isNotEmpty() }
        waitFor { screen.findViewById<TextView>(R.id.tv_no_notifications).visibility == View.GONE }

        assertEquals(View.GONE, screen.findViewById<TextView>(R.id.tv_no_notifications).visibility)
        val list = server.requests.first().path
        assertTrue(list, list.contains("type=received") && list.contains("offset=0"))
        screen.findViewById<TextView>(R.id.tv_mark_all_read).performClick()
        waitFor { server.requests.any { it.method == "PUT" } }
        assertEquals("token-1", server.requests.single { it.method == "PUT" }.headers["x-access-token"])
    }

    @Test
    fun aFailedInboxCallShowsTheErrorAndTheEmptyState() {
        val screen = Robolectric.buildActivity(NotificationPanelActivity::class.java).setup().get()

        assertTrue(toast()!!.startsWith("No answer for GET /v2/notifications"))
        assertEquals(View.VISIBLE, screen.findViewById<TextView>(R.id.tv_no_notifications).visibility)
    }
}
