/*
 * Opens batch B12 as a student, passing the batch code extra the way the My batches list would.
 * The screen first asks for the batch overview. It then uses the batchId from that reply to ask
 * for announcements. The notice board then shows the served notice along with the Notices,
 * Attendance and Homework tabs. When the overview goes unanswered, its failure message is toasted.
 */
package co.valmera.app.ui.student.batchdetails

import android.content.Intent
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StudentBatchDetailsActivityTest {

    @get:Rule
    val app = ServedApp()

    /**
     * Every test runs as a student.
     */
    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setUserType(AppConstants.UserType.STUDENT.value)
    }

    /** As My batches opens a batch row. */
    private fun openBatch() = Robolectric.buildActivity(StudentBatchDetailsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), StudentBatchDetailsActivity::class.java).putExtra("PARAM_BATCH_CODE", "B12")).setup().get()

    @Test
    fun theBatchOpensOnItsNoticeBoard() {
        app.answer("GET/v2/batches/B12/overview.json", """{"data": {"batchId": 12, "ownerId": 4}}""")
        app.answer("GET/v1/announcement/get.json", """{"data": {"announcementData": [
            {"id": 1, "description": "No class on Friday", "tutorName": "Ravi", "time": "2026-12-05T10:00:00.000Z"}]}}""")

        val screen = openBatch()
        waitFor { visibleTexts(screen).contains("No class on Friday") }

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("No class on Friday", "Notices", "Attendance", "Homework")))
        // The overview is the first request; its query is dropped because its parameters are not
        // checked.
        assertEquals("/v2/batches/B12/overview", app.server.requests[0].path.substringBefore('?'))
        // entityId=12 comes from batchId in the overview reply, not from the code B12.
        assertTrue(app.server.requests.map { it.path }.toString(), app.server.requests.any { it.path.startsWith("/v1/announcement/get?entityId=12") })
    }

    @Test
    fun aBatchThatFailsToLoadShowsTheServerMessage() {
        openBatch()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        // With no answers registered, the overview fails first and its message is the one toasted.
        assertTrue(ShadowToast.getTextOfLatestToast()!!.startsWith("No answer for GET /v2/batches/B12/overview"))
    }
}
