/*
 * Covers SelectHomeworkStudentActivity in two uses: approving submissions of a homework, opened
 * with PARAM_HOMEWORK_ID, and picking students of a batch for the homework form, opened with
 * EXTRA_BATCH_CODE, where the choice goes back in the result intent. setUp logs in as a tutor;
 * open() builds the approval form, and layOut() measures and lays out the list so the recycler
 * view has its rows as child views before the tests count or click them. The last test checks that
 * failed load and approve calls show their messages and keep the screen open.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.selectStudent

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SelectHomeworkStudentActivityTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    private fun open(homeworkId: Int) = Robolectric.buildActivity(SelectHomeworkStudentActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SelectHomeworkStudentActivity::class.java)
            .putExtra(SelectHomeworkStudentActivity.PARAM_HOMEWORK_ID, homeworkId)).setup().get()

    /**
     * measure(0, 0) passes an unspecified spec of size 0, and laying out at 1000 by 3000 leaves
     * room for both rows; it is called on every poll so new data becomes children.
     */
    private fun layOut(screen: Activity) = screen.findViewById<RecyclerView>(R.id.rv_students).apply { measure(0, 0); layout(0, 0, 1000, 3000) }

    @Test
    fun tutorApprovesAllSubmissionsOfAHomework() {
        app.answer("GET/v3/homework/9/students.json", """{"data": {"students": [
            {"studentId": 11, "name": "Ravi", "attachments": 2}, {"studentId": 12, "name": "Meena", "attachments": 1}]}}""")
        app.answer("POST/v3/homework/bulkapprove/9.json", """{"message": "approved"}""")

        val screen = open(9)
        // Two students in the answer give two rows.
        waitFor { layOut(screen).childCount == 2 }
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Ravi", "Meena")))
        assertTrue(app.server.requests[0].path, app.server.requests[0].path.startsWith("/v3/homework/9/students?"))
        // The student list call asks only for submitted work through status=submitted.
        assertTrue(app.server.requests[0].path.contains("status=submitted"))

        // Select all, then approve, so the post covers every student rather than listing ids.
        screen.findViewById<View>(R.id.cb_select_all).performClick()
        screen.findViewById<View>(R.id.btn_approve).performClick()
        waitFor { screen.isFinishing }

        // The only POST among the recorded requests; the student list GET comes before it.
        val approve = app.server.requests.single { it.method == "POST" }
        assertEquals("/v3/homework/bulkapprove/9", approve.path)
        // Checked with contains, so only the isAllSelected flag is pinned, not the rest of the
        // body.
        assertTrue(approve.body, approve.body.contains("\"isAllSelected\":true"))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun theHomeworkFormPicksStudentsOfItsBatch() {
        app.answer("GET/v2/batches/B-42/students.json", """{"data": {"students": [{"studentId": 11, "name": "Ravi"}, {"studentId": 12, "name": "Meena"}]}}""")
        // The batch picker form: a batch code instead of a homework id, and nothing selected at
        // the start.
        val screen = Robolectric.buildActivity(SelectHomeworkStudentActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SelectHomeworkStudentActivity::class.java)
                .putExtra("EXTRA_BATCH_CODE", "B-42").putExtra("EXTRA_IS_ALL_SELECTED", false)).setup().get()
        waitFor { layOut(screen).childCount == 2 }
        // single() also shows loading this form makes just one call, the batch students list.
        assertTrue(app.server.requests.single().path, app.server.requests.single().path.startsWith("/v2/batches/B-42/students?"))

        // The second row is Meena, student 12, in the order of the answer.
        layOut(screen).getChildAt(1).performClick()
        screen.findViewById<View>(R.id.btn_approve).performClick()

        // Read right after the tap with no waiting.
        val result = shadowOf(screen).resultIntent
        // Only the tapped student's id 12 comes back.
        assertEquals(listOf(12), result.getIntegerArrayListExtra("EXTRA_SELECTED_ITEMS"))
        // The default is true, so reading false proves the extra was set to false.
        assertEquals(false, result.getBooleanExtra("EXTRA_IS_ALL_SELECTED", true))
    }

    @Test
    fun failedLoadAndApproveAreShown() {
        // No answers are registered, so the student list for homework 10 fails to load.
        val screen = open(10)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().toString(), ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v3/homework/10/students"))

        // Approve with nothing loaded still posts to the bulk approve call for homework 10, as the
        // toast below shows.
        screen.findViewById<View>(R.id.btn_approve).performClick()
        // The GET failure toast is already the latest, so this waits for one that starts with the
        // POST message.
        waitFor { ShadowToast.getTextOfLatestToast().startsWith("No answer for POST") }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for POST /v3/homework/bulkapprove/10"))
        // A failed approve must leave the screen open.
        assertEquals(false, screen.isFinishing)
    }
}
