package co.valmera.app.ui.common.offline.player

import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.data.model.videostore.content.ContentBaseModel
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
class OnlineExoPlayerActivityTest {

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

    private fun answer(json: String) {
        File(answers.root, "GET/cams/uploader/video/jw-signed-url.json").apply { parentFile!!.mkdirs() }.writeText(json)
    }

    private fun open() = Robolectric.buildActivity(OnlineExoPlayerActivity::class.java,
        OnlineExoPlayerActivity.getIntent(RuntimeEnvironment.getApplication(),
            ContentBaseModel().apply { id = 5; name = "Lesson 1"; url = "https://cdn.example/v/abc" }, 1)).setup().get()

    @Test
    fun theContentIsShownWithTheSignedUrlAndTheWatchProgressSent() {
        answer("""{"url": "https://signed.example/abc.m3u8"}""")
        File(answers.root, "POST/v2/course/content/updateSubscriberActivity.json").apply { parentFile!!.mkdirs() }.writeText("""{"message": "ok"}""")

        val screen = open()
        waitFor { visibleTexts(screen).contains("https://signed.example/abc.m3u8") }

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Lesson 1", "https://signed.example/abc.m3u8")))
        val path = server.requests.single().path
        assertTrue(path, path.contains("contentId=5") && path.contains("url=https"))

        screen.presenter.updateSubscriber(SubscriberData().apply { courseId = 3; contentId = 5; activityType = "view"; duration = 40; lastSeek = 35 })
        waitFor { server.requests.size == 2 }
        val progress = server.requests[1].body
        assertTrue(progress, progress.contains("\"courseId\":3") && progress.contains("\"duration\":40"))
    }

    @Test
    fun aRefusedUrlIsShownAndNoProgressIsSentWithoutACourse() {
        answer("""{"error": "Video not available"}""")

        val screen = open()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Video not available", ShadowToast.getTextOfLatestToast())

        screen.presenter.updateSubscriber(SubscriberData().apply { activityType = "view"; duration = 40 })
        Thread.sleep(300)
        assertEquals(1, server.requests.size)
    }
}
