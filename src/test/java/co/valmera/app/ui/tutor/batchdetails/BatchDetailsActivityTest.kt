/*
 * Covers BatchDetailsActivity as a tutor: opening a batch by code on today's classes, opening a
 * class to mark attendance as the batch owner, and arriving through a deeplink whose tab settings
 * decide the tabs. setUp sets the user type before each test, and each test registers its answers
 * before building the screen because the screen issues its calls during setup. Assertions read the
 * visible texts, the activity the screen started and the recorded request paths.
 */
package co.valmera.app.ui.tutor.batchdetails

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.deeplinkIntent
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.ui.tutor.attendance.AttendanceActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.google.android.material.tabs.TabLayout

@RunWith(RobolectricTestRunner::class)
class BatchDetailsActivityTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    @Test
    fun theBatchOpensOnTodaysClassesToMarkAttendance() {
        // The overview is asked for by batch code B5, while the attendance answer below is keyed
        // by the batchId 5 this overview returns.
        app.answer("GET/v2/batches/B5/overview.json", """{"data": {"batchId": 5, "ownerId": 4, "createdDate": "2026-11-01T10:00:00.000Z"}}""")
        app.answer("GET/v2/attendance/tab/5.json", """{"data": {"timings": [{"classId": 21, "subjectName": "Physics", "marked": 1}],
            "selectedDates": [], "totalStudentCount": 12, "totalStudentInBatch": 14}}""")
        app.answer("GET/v1/announcement/get.json", """{"data": {"announcementData": []}}""")

        val screen = Robolectric.buildActivity(BatchDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BatchDetailsActivity::class.java).putExtra("PARAM_BATCH_CODE", "B5")).setup().get()
        waitFor { visibleTexts(screen).contains("Physics") }

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Physics", "Attendance", "Notices")))
        // The attendance call carries a query string, so the check uses startsWith on "...5?"
        // instead of equality.
        assertTrue(app.server.requests.map { it.path }.toString(), app.server.requests.any { it.path.startsWith("/v2/attendance/tab/5?") })
    }

    @Test
    fun theBatchOwnerOpensAClassToMarkItsAttendance() {
        (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate().setCurrentUserId(8)
        app.answer("GET/v2/batches/B8/overview.json", """{"data": {"batchId": 8, "ownerId": 8, "createdDate": "2026-11-01T10:00:00.000Z"}}""")
        app.answer("GET/v2/attendance/tab/8.json", """{"data": {"timings": [{"classId": 21, "subjectName": "Physics", "marked": 1, "canTakeAttendance": 1}],
            "selectedDates": [], "totalStudentCount": 12, "totalStudentInBatch": 14}}""")
        app.answer("GET/v1/announcement/get.json", """{"data": {"announcementData": []}}""")

        val screen = Robolectric.buildActivity(BatchDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BatchDetailsActivity::class.java).putExtra("PARAM_BATCH_CODE", "B8")).setup().get()
        waitFor { visibleTexts(screen).contains("Physics") }
        // The first row of rv_events is the single Physics class from the attendance answer.
        screen.findViewById<RecyclerView>(R.id.rv_events).getChildAt(0).performClick()

        val next = shadowOf(screen).nextStartedActivity
        // The latest toast is the failure message, so a refused click reports why no attendance
        // screen opened.
        assertEquals(ShadowToast.getTextOfLatestToast()?.toString(), AttendanceActivity::class.java.name, next?.component?.className)
        // The class id 21 from the answer must reach AttendanceActivity inside the serializable
        // Timing extra.
        assertEquals(21, (next.getSerializableExtra("PARAM_EVENT") as Timing).classId)
    }

    @Test
    fun theBatchDeeplinkShowsTheTabsAsTheTabSettingsOrderThemAndTheVideosStatus() {
        // This overview has no createdDate, and no attendance or announcement answers are
        // registered for this test.
        app.answer("GET/v2/batches/B5/overview.json", """{"data": {"batchId": 5, "ownerId": 4}}""")
        // Attendance is inactive, NOTICES is upper case and its id equals Int.MAX_VALUE; the
        // expected tab list below shows how each is handled.
        app.answer("GET/v2/batch/tabs/B5.json", """{"data": {"tabs": [{"id": 3, "label": "Homework", "isActive": 1},
            {"id": 1, "label": "Attendance", "isActive": 0}, {"id": 2147483647, "label": "NOTICES", "isActive": 1}]}}""")
        app.answer("GET/v3/resource/video/status/yt9.json", """{"message": "The video is being processed"}""")

        // The deeplink carries the screen name, the batch code B5 and the video id yt9, which
        // reappear in the request paths asserted below.
        val screen = Robolectric.buildActivity(BatchDetailsActivity::class.java, deeplinkIntent("SCREEN_BATCH_DETAILS", "B5", "yt9")).setup().get()
        // The status message from the video call is the last of the three batch calls, so its
        // toast marks that they have all run.
        waitFor { ShadowToast.showedToast("The video is being processed") }

        val tabs = screen.findViewById<TabLayout>(R.id.tabs)
        // Homework comes first as in the settings, Attendance is dropped, NOTICES shows as
        // Notices, and Tests and Resources follow although the settings do not list them.
        assertEquals(listOf("Homework", "Notices", "Tests", "Resources"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Paths are cut at "?studentId" and filtered to batch and resource calls, so other calls
        // and that parameter do not affect the order check; the video call keeps batchCode=B5.
        assertEquals(listOf("/v2/batches/B5/overview", "/v2/batch/tabs/B5", "/v3/resource/video/status/yt9?batchCode=B5"),
            app.server.requests.map { it.path.substringBefore("?studentId") }.filter { it.startsWith("/v2/batch") || it.startsWith("/v3/resource") })
    }
}
