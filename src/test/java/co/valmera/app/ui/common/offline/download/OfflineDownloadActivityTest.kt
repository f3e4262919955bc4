/*
 * Follows a student from the store tab's error screen to the offline downloads and through one
 * video's lifecycle. The test saves one fully downloaded video of course 12 and answers the token
 * refresh and the offline-play log. It opens the home screen with a single store tab that fails to
 * load, then taps that screen's offline button. On the downloads screen, one tap opens the course
 * and a second tap plays the video. The log must follow a token refresh and carry the new token. A
 * long press removes the entry and shows the empty state.
 */
package co.valmera.app.ui.common.offline.download

import android.content.Intent
import android.view.View
import android.widget.ListView
import app.di.payment.toDownloadEntry
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The offline downloads, opened from the store tab's error screen. */
@RunWith(RobolectricTestRunner::class)
class OfflineDownloadActivityTest {

    @get:Rule
    val app = ServedApp()

    @Test
    fun theStoresErrorScreenOpensTheKeptVideosAndAPlayedOneIsLoggedWithARenewedToken() {
        // The downloaded entry and the user type go through the application's API delegate, the
        // same store the downloads screen reads.
        val api = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        api.setUserType(AppConstants.UserType.STUDENT.value)
        // a video of course 12 that the app downloaded for offline play
        api.saveContentItem(ContentBaseModel().apply { id = 57; name = "Lesson 1"; url = "https://cdn.example/v/abc"; courseId = 12; courseName = "Algebra" }
            .toDownloadEntry().apply { progress = AppConstants.DownloadState.FILE_ALREADY_DOWNLOADED.state })
        // The refresh answers "token-2"; the offline log later has to carry that token, not the
        // default one.
        app.answer("POST/users/refreshAccessToken.json", """{"data": {"token": "token-2", "tokenExpiryTime": 99}}""")
        app.answer("POST/v2/course/content/device/offline.json", """{"message": "ok"}""")

        // the store's tabs don't load: its error screen offers the downloads
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .putExtra(HomeActivity.EXTRA_TABS, """{"data": {"tabs": [{"name": "Store", "type": "STORE", "query": "storeTabs"}]}}""")).setup().get()
        // The offline button may not exist or be shown until the store tab has failed, hence the
        // null-safe check inside the wait.
        waitFor { home.findViewById<View>(R.id.button_offline)?.isShown == true }
        home.findViewById<View>(R.id.button_offline).performClick()
        val screen = Robolectric.buildActivity(OfflineDownloadActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val list = screen.findViewById<ListView>(R.id.lv_downloads)
        // The list starts grouped by course, so the single saved video shows as one row with its
        // course name "Algebra".
        waitFor { list.adapter.count == 1 }
        assertEquals("Algebra", list.adapter.getItem(0))

        // The first tap on the course row replaces it with its videos, shown as the name and
        // "Downloaded" on two lines.
        list.performItemClick(null, 0, 0)
        waitFor { list.adapter.getItem(0) == "Lesson 1\nDownloaded" }
        list.performItemClick(null, 0, 0)
        val player = shadowOf(screen).nextStartedActivity
        assertEquals(OnlineExoPlayerActivity::class.java.name, player.component!!.className)
        assertEquals("https://cdn.example/v/abc", (player.getSerializableExtra("PARAM_CONTENT_MODEL") as ContentBaseModel).url)
        waitFor { app.server.requests.any { it.path == "/v2/course/content/device/offline" } }
        val paths = app.server.requests.map { it.path }
        // indexOf returns -1 for an absent path, and -1 is outside 0 until the log's index. So
        // this fails both when the refresh is missing and when it comes after the log.
        assertTrue(paths.toString(), paths.indexOf("/users/refreshAccessToken") in 0 until paths.indexOf("/v2/course/content/device/offline"))
        val log = app.server.requests.last { it.path == "/v2/course/content/device/offline" }
        assertEquals("token-2", log.headers["x-access-token"])
        // The body must pair courseId 12 with contentId 57 and carry contentType 1, matching the
        // saved entry.
        assertTrue(log.body, log.body.contains("\"courseId\":12,\"contentId\":57") && log.body.contains("\"contentType\":1"))

        // The long-click listener is called directly; removing the only entry must empty the list
        // and show tv_empty.
        list.onItemLongClickListener.onItemLongClick(list, null, 0, 0)
        waitFor { list.adapter.count == 0 }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_empty).visibility)
    }
}
