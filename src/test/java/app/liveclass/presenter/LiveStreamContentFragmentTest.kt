/*
 * Opens the Agora live classes screen for course 31 through the SCREEN_LIVE_CLASSES deeplink, then
 * drives the list of live classes in its one fragment. The list request carries the course as
 * entityId and starts at offset 0. Long-pressing a row and confirming in the RoadblockDialog sends
 * a DELETE for that class, then reloads the list. Tapping a class with a url offers to play it and
 * queues it on the application's offline manager. Tapping one with a liveSessionId fetches its
 * session information into a dialog. When no list answer is set, the fragment shows retry.
 */
package app.liveclass.presenter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.openByDeeplink
import co.valmera.app.roadblock.RoadblockDialog
import co.valmera.app.ui.common.liveClasses.AgoraLiveClassesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** A course's live classes, in the Agora live classes screen that the SCREEN_LIVE_CLASSES deeplink opens with the course. */
@RunWith(RobolectricTestRunner::class)
class LiveStreamContentFragmentTest {

    @get:Rule
    val app = ServedApp()

    /**
     * The fragment is expected to be the activity's only fragment. Its dialogs are child
     * fragments, so they are looked up through its childFragmentManager.
     */
    private fun show(): Pair<AgoraLiveClassesActivity, LiveStreamContentFragment> {
        val screen = openByDeeplink<AgoraLiveClassesActivity>("SCREEN_LIVE_CLASSES", "31", "1")
        return screen to screen.supportFragmentManager.fragments.single() as LiveStreamContentFragment
    }

    @Test
    fun theCoursesLiveClassesAreListedAndALongPressDeletesOne() {
        app.answer("GET/v2/course/live/list/videos.json", """{"data": {"isAgora": 1, "list": [
            {"id": 5, "name": "Algebra live", "isAgora": 1, "isNewService": 0},
            {"id": 6, "name": "Geometry live", "isAgora": 1, "isNewService": 0}]}}""")
        // Only class 5's delete is answered, and the long-press below targets row 0, which is
        // class 5.
        app.answer("DELETE/v2/live/classes/createSession/5.json", """{"data": {}}""")

        val (screen, fragment) = show()
        waitFor { visibleTexts(screen).contains("Geometry live") }

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Algebra live", "Geometry live")))
        val list = app.server.requests[0].path
        // Only the path prefix and two parameters are checked, not the whole query string.
        assertTrue(list, list.startsWith("/v2/course/live/list/videos?") && list.contains("entityId=31") && list.contains("offset=0"))

        fragment.requireView().findViewById<LinearLayout>(R.id.ll_live_classes).getChildAt(0).performLongClick()
        waitFor { fragment.childFragmentManager.findFragmentByTag(RoadblockDialog.TAG)?.view != null }
        (fragment.childFragmentManager.findFragmentByTag(RoadblockDialog.TAG) as RoadblockDialog)
            .requireView().findViewById<View>(R.id.bOptionRight).performClick()
        // Three requests are expected: the first list, the delete, and a second list fetched after
        // it.
        waitFor { app.server.requests.size == 3 }

        assertEquals("DELETE /v2/live/classes/createSession/5", "${app.server.requests[1].method} ${app.server.requests[1].path}")
        assertTrue(app.server.requests[2].path, app.server.requests[2].path.startsWith("/v2/course/live/list/videos?"))
    }

    @Test
    fun aFailedListShowsRetryAndRetryAsksAgain() {
        val (_, fragment) = show()
        val retry = fragment.requireView().findViewById<View>(R.id.tv_retry)
        waitFor { retry.visibility == View.VISIBLE }

        retry.performClick()
        // The failed first list plus the one retry gives two requests.
        waitFor { app.server.requests.size == 2 }
        assertEquals(2, app.server.requests.size)
    }

    @Test
    fun aTapOnARecordedClassOffersToPlayItAndHandsItToTheOfflineDownloads() {
        // The recorded class's url is on the test server; the queued entry is compared with this
        // exact string parsed as a Uri.
        val url = app.server.url() + "videos/6.m3u8"
        app.answer("GET/v2/course/live/list/videos.json", """{"data": {"list": [
            {"id": 5, "name": "Algebra live"}, {"id": 6, "name": "Geometry live", "url": "$url", "courseId": 31}]}}""")
        val (screen, fragment) = show()
        waitFor { visibleTexts(screen).contains("Geometry live") }
        val rows = fragment.requireView().findViewById<LinearLayout>(R.id.ll_live_classes)

        // Row 0 has no url, and tapping it is expected to open no dialog. Row 1 has a url, so
        // tapping it offers playback.
        rows.getChildAt(0).performClick()
        assertEquals(null, fragment.childFragmentManager.findFragmentByTag(RoadblockDialog.TAG))
        rows.getChildAt(1).performClick()
        waitFor { fragment.childFragmentManager.findFragmentByTag(RoadblockDialog.TAG)?.view != null }
        val dialog = fragment.childFragmentManager.findFragmentByTag(RoadblockDialog.TAG) as RoadblockDialog
        // The dialog is expected to hold the class name and the play option exactly once each.
        listOf("Geometry live", "Play video").forEach { text ->
            assertEquals(text, 1, ArrayList<View>().also { dialog.requireView().findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.size)
        }
        dialog.requireView().findViewById<View>(R.id.bOptionRight).performClick()

        val downloads = (RuntimeEnvironment.getApplication() as ValmeraApplication).offlineManager
        // Confirming queues one entry: the name, the parsed url, and the class id as a string. The
        // queue then empties as the manager takes the entry.
        assertEquals(Triple("Geometry live", android.net.Uri.parse(url), "6"), downloads.queue.single())
        waitFor { downloads.queue.isEmpty() }
    }

    @Test
    fun aTapOnAClassWithoutARecordingShowsItsInformation() {
        // The class has no url but has a liveSessionId of 40, so a tap asks for its information
        // with that session id and the isAgora flag.
        app.answer("GET/v2/course/live/list/videos.json", """{"data": {"list": [{"id": 5, "name": "Algebra live", "liveSessionId": 40, "isAgora": 1}]}}""")
        app.answer("GET/v2/course/live/videos.json", """{"data": {"list": [
            {"title": "Starts at", "text": "10:00 AM"}, {"title": "Tutor", "text": "Asha Rao"}]}}""")
        val (screen, fragment) = show()
        waitFor { visibleTexts(screen).contains("Algebra live") }

        fragment.requireView().findViewById<LinearLayout>(R.id.ll_live_classes).getChildAt(0).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }

        assertEquals("/v2/course/live/videos?sessionId=40&isAgora=1", app.server.requests[1].path)
        waitFor { ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_live_video_info) != null }
        // The info rows sit in a RecyclerView inside the dialog. It is reached as the parent of
        // one row's layout and is laid out by hand so that its children exist.
        val rows = ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_live_video_info).parent as RecyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // Each row's title and text are joined with a space, giving one string per row in the
        // order the server sent them.
        assertEquals(listOf("Starts at 10:00 AM", "Tutor Asha Rao"), (0..1).map { row ->
            listOf(R.id.tv_live_info_title, R.id.tv_live_info_text).joinToString(" ") { rows.getChildAt(row).findViewById<TextView>(it).text }
        })
    }
}
