package co.valmera.app.ui.common.offline.player

import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OnlineExoPlayerActivityTest {

    @get:Rule
    val app = ServedApp()

    private fun answer(json: String) {
        app.answer("GET/cams/uploader/video/jw-signed-url.json", json)
    }

    private fun open() = Robolectric.buildActivity(OnlineExoPlayerActivity::class.java,
        OnlineExoPlayerActivity.getIntent(RuntimeEnvironment.getApplication(),
            ContentBaseModel().apply { id = 5; name = "Lesson 1"; url = "https://cdn.example/v/abc" }, 1)).setup().get()

    @Test
    fun theContentIsShownWithTheSignedUrlAndTheWatchProgressSent() {
        answer("""{"url": "https://signed.example/abc.m3u8"}""")
        app.answer("POST/v2/course/content/updateSubscriberActivity.json", """{"message": "ok"}""")

        val screen = open()
        waitFor { visibleTexts(screen).contains("https://signed.example/abc.m3u8") }

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Lesson 1", "https://signed.example/abc.m3u8")))
        val path = app.server.requests.single().path
        assertTrue(path, path.contains("contentId=5") && path.contains("url=https"))

        screen.presenter.updateSubscriber(SubscriberData().apply { courseId = 3; contentId = 5; activityType = "view"; duration = 40; lastSeek = 35 })
        waitFor { app.server.requests.size == 2 }
        val progress = app.server.requests[1].body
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
        assertEquals(1, app.server.requests.size)
    }
}
