/*
 * Tests the online player screen against a signed-URL endpoint and a subscriber-activity endpoint.
 * answer registers both endpoints, and open builds the player for content 5 of course 3. When a
 * signed URL comes back, the screen shows it, sends one "count" activity without a duration, and
 * on leaving starts QuariVikService. That service, run by hand, sends a "view" activity with the
 * watched seconds. When the URL is refused, its error is toasted and neither activity is sent. The
 * DRM test starts from a course's content list and expects two signed-URL calls before the DRM
 * manifest is shown.
 */
package co.valmera.app.ui.common.offline.player

import android.Manifest
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.deeplinkIntent
import co.valmera.app.ui.common.videostore.batchdetail.ContentActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.QuariVikService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnlineExoPlayerActivityTest {

    @get:Rule
    val app = ServedApp()

    /**
     * Every test needs both answers, since the count activity follows the signed URL right away.
     */
    private fun answer(json: String) {
        app.answer("GET/cams/uploader/video/jw-signed-url.json", json)
        app.answer("POST/v2/course/content/updateSubscriberActivity.json", """{"message": "ok"}""")
    }

    private fun open() = Robolectric.buildActivity(OnlineExoPlayerActivity::class.java,
        OnlineExoPlayerActivity.getIntent(RuntimeEnvironment.getApplication(),
            ContentBaseModel().apply { id = 5; courseId = 3; type = 1; name = "Lesson 1"; url = "https://cdn.example/v/abc" }, 1)).setup()

    @Test
    fun theSignedUrlIsShownTheViewCountedAndTheWatchTimeSentOnLeaving() {
        answer("""{"url": "https://signed.example/abc.m3u8"}""")

        val player = open()
        val screen = player.get()
        // Two requests are expected: the signed URL first, then the count activity.
        waitFor { app.server.requests.size == 2 }

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Lesson 1", "https://signed.example/abc.m3u8")))
        val path = app.server.requests[0].path
        // The signed-URL request names the content id and passes the content URL as a query
        // parameter.
        assertTrue(path, path.contains("contentId=5") && path.contains("url=https"))
        val count = app.server.requests[1].body
        // The count activity must carry no duration; watch time is only reported on leaving.
        assertTrue(count, count.contains("\"courseId\":3") && count.contains("\"contentId\":5") && count.contains("\"activityType\":\"count\"") && !count.contains("duration"))

        // Advancing the main looper's clock by 40 seconds is what makes the later view activity
        // report a duration of 40.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        screen.finish()
        // Leaving the screen through pause, stop and destroy is what hands the watch time to a
        // started service.
        player.pause().stop().destroy()
        val progress = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(QuariVikService::class.java.name, progress.component!!.className)
        // Robolectric records started services without running them, so the service is built and
        // given a start command by hand.
        Robolectric.buildService(QuariVikService::class.java, progress).create().startCommand(0, 1)
        waitFor { app.server.requests.size == 3 }
        val view = app.server.requests[2].body
        // The third request is the view activity, with the 40 watched seconds and sourceType "1".
        assertTrue(view, view.contains("\"activityType\":\"view\"") && view.contains("\"duration\":40") && view.contains("\"sourceType\":\"1\""))
    }

    @Test
    fun aRefusedUrlIsShownAndNothingIsCountedOrSent() {
        // An answer with an error field and no URL is treated as a refusal; its text is what the
        // toast must show.
        answer("""{"error": "Video not available"}""")

        val player = open()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Video not available", ShadowToast.getTextOfLatestToast())

        player.get().finish()
        player.pause().stop().destroy()
        // With no signed URL, leaving must not start the progress service.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
        // Only the signed-URL call was made, so no count activity was sent either.
        assertEquals(1, app.server.requests.size)
    }

    @Test
    fun aDrmVideoOfTheCourseContentGetsItsLicenceBeforeItsManifestIsShown() {
        (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate().setUserType(AppConstants.UserType.STUDENT.value)
        // The permissions are granted up front so that no permission prompt stands between the
        // content list and the player.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        // The one content item is a secured video, id 57, which the player must request with its
        // own id.
        app.answer("GET/v2/course/content/get.json", """{"data": {"courseContent": [{"id": 57, "type": 2, "videoType": 2, "name": "Secured lesson",
            "url": "https://cdn.example/v/drm"}]}}""")
        app.answer("POST/v2/event/12.json", """{}""")
        app.answer("GET/v2/course/12.json", """{"data": {}}""")
        answer("""{"drmUrls": {"licenseUrl": "https://drm.example/licence", "manifestUrl": "https://drm.example/v/drm.mpd"}}""")

        val content = Robolectric.buildActivity(ContentActivity::class.java, deeplinkIntent("SCREEN_COURSE_CONTENT", "12")).setup().get()
        waitFor { visibleTexts(content).contains("Secured lesson") }
        content.findViewById<RecyclerView>(R.id.rv_content).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(content).nextStartedActivity
        assertEquals(OnlineExoPlayerActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(OnlineExoPlayerActivity::class.java, next).setup().get()
        // The test waits for the count activity, which is sent only once the signed URL has been
        // handled.
        waitFor { app.server.requests.any { it.path == "/v2/course/content/updateSubscriberActivity" } }

        // The drmUrls answer has no plain url; the screen must show the manifest URL from it.
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("https://drm.example/v/drm.mpd"))
        val signed = app.server.requests.filter { it.path.startsWith("/cams/uploader/video/jw-signed-url") }.map { it.path }
        // Exactly two signed-URL calls are expected: one with offlineDownload=false and one for
        // content 57 with offlineDownload=true.
        assertEquals(signed.toString(), 2, signed.size)
        assertTrue(signed[0], signed[0].contains("offlineDownload=false"))
        assertTrue(signed[1], signed[1].contains("contentId=57") && signed[1].contains("offlineDownload=true"))
    }
}
