/*
 * Runs SendNewNoticeService as a started service and checks the status it ends in after posting a
 * notice. send() builds the intent with the notification id and message plus one extra chosen by
 * the test, creates the service and delivers a single start command; the tests then wait on
 * service.status instead of reading it right after startCommand returns.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.sendservice

import android.content.Intent
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SendNewNoticeServiceTest {

    @get:Rule
    val app = ServedApp()

    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Returns the service instance itself so the tests can poll its status field.
     */
    private fun send(vararg extras: Pair<String, Int>): SendNewNoticeService {
        val intent = Intent(RuntimeEnvironment.getApplication(), SendNewNoticeService::class.java)
            .putExtra("param_notif_id", 5).putExtra("param_message", "Bring your notebooks")
        // Each pair becomes an Int extra, letting a test address a batch (PARAM_BATCH_ID) or a
        // course (PARAM_COURSE_ID).
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildService(SendNewNoticeService::class.java, intent).create().startCommand(0, 1).get()
    }

    @Test
    fun aNoticeIsSentToABatchInTheBackground() {
        app.answer("POST/v1/announcement/add.json", """{"message": "ok"}""")

        val service = send("PARAM_BATCH_ID" to 12)
        // An answered post is expected to leave status at 2; the unanswered case below expects 3.
        waitFor { service.status == 2 }

        assertEquals(2, service.status)
        val sent = app.server.requests.single().body
        // Checked with contains, so the message and batch id 12 must appear but field names and
        // order are not pinned.
        assertTrue(sent, sent.contains("Bring your notebooks") && sent.contains("12"))
        assertEquals("token-1", app.server.requests.single().headers["x-access-token"])
    }

    @Test
    fun aNoticeTheServerRefusesIsMarkedFailed() {
        // No answer is registered, so the post fails, and single() below also shows it is tried
        // exactly once.
        val service = send("PARAM_COURSE_ID" to 3)
        waitFor { service.status == 3 }

        assertEquals(3, service.status)
        assertTrue(app.server.requests.single().path.startsWith("/v1/announcement/add"))
    }
}
