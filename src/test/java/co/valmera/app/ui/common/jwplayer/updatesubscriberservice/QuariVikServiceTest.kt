package co.valmera.app.ui.common.jwplayer.updatesubscriberservice

import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.jwplayer.SubscriberData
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
class QuariVikServiceTest {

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
    fun theServiceSendsAWatchedStretchToTheServer() {
        answer("POST/v2/course/content/updateSubscriberActivity.json", """{"message": "ok"}""")
        val service = Robolectric.buildService(QuariVikService::class.java).create().get()

        service.contract.onSubscriberData(SubscriberData().apply { courseId = 3; contentId = 9; contentType = 1; activityType = "view"; duration = 40; lastSeek = 35 })
        waitFor { server.requests.isNotEmpty() }

        assertEquals("""{"courseId":3,"contentId":9,"contentType":1,"activityType":"view","duration":40,"lastSeek":35}""", server.requests.single().body)
        assertEquals("token-1", server.requests.single().headers["x-access-token"])
    }

    @Test
    fun nothingIsSentWithoutACourseOrAWatchedTime() {
        val service = Robolectric.buildService(QuariVikService::class.java).create().get()

        service.contract.onSubscriberData(SubscriberData().apply { contentId = 9; activityType = "view"; duration = 40 })
        service.contract.onSubscriberData(SubscriberData().apply { courseId = 3; contentId = 9; activityType = "view"; duration = 0 })
        service.contract.onSubscriberData(SubscriberData().apply { courseId = 4; contentId = 9; activityType = "view"; duration = 5 })
        waitFor { server.requests.isNotEmpty() }

        assertTrue(server.requests.single().body.contains("\"courseId\":4"))
    }
}
