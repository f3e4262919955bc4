/*
 * Walks a tutor from a batch's homework tab to one student's submission and accepts it, crossing
 * BatchDetailsActivity, HomeworkDetailActivity, SelectHomeworkStudentActivity and
 * StudentHwActivity. follow() takes the intent each screen started, checks its target and builds
 * the next screen from it, so every extra is the one the app itself passed. All answers are
 * registered up front because each screen loads its data during setup or after a click; the final
 * PATCH and the submission reload are read from the recorded requests.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.studenthw

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity
import co.valmera.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StudentHwActivityTest {

    @get:Rule
    val app = ServedApp()

    /** The screen that [from] started, checked to be a [type], opened with the intent it was given. */
    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        // nextStartedActivity removes the intent from the shadow's queue, so each started screen
        // is followed once.
        val next = shadowOf(from).nextStartedActivity
        // The latest toast serves as the failure message when no screen, or the wrong one, was
        // started.
        assertEquals(ShadowToast.getTextOfLatestToast()?.toString(), type.name, next?.component?.className)
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /**
     * Lays the list out and returns its current child views, so only rows bound after layout are
     * seen.
     */
    private fun rows(screen: Activity, list: Int) = screen.findViewById<RecyclerView>(list).run {
        measure(0, 0); layout(0, 0, 1000, 3000); (0 until childCount).map { getChildAt(it) }
    }

    @Test
    fun tutorOpensASubmissionFromTheBatchHomeworkAndAcceptsIt() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
        // The user id is not set here, so the current user is not the batch owner (ownerId 4).
        app.answer("GET/v2/batches/B8/overview.json", """{"data": {"batchId": 8, "ownerId": 4, "createdDate": "2026-11-01T10:00:00.000Z"}}""")
        // Empty timings leave the attendance tab with no classes.
        app.answer("GET/v2/attendance/tab/8.json", """{"data": {"timings": [], "selectedDates": []}}""")
        app.answer("GET/v1/announcement/get.json", """{"data": {"announcementData": []}}""")
        // The homework list is keyed by the batchId 8 from the overview, not by the batch code.
        app.answer("GET/v3/8/homeworks.json", """{"data": {"totalStudentsInBatch": 3, "homework": [
            {"id": 7, "topic": "Algebra sheet", "category": "ongoing", "statusToShow": "1/3 submitted", "submissionDate": 1767225600000}]}}""")
        app.answer("GET/v3/homework/7.json", """{"data": {"id": 7, "topic": "Algebra sheet", "notes": "Solve 1 to 10"}}""")
        app.answer("GET/v3/homework/7/students.json", """{"data": {"students": [{"studentId": 11, "name": "Ravi", "attachments": 1}]}}""")
        app.answer("GET/v3/homework/7/11.json", """{"data": {"name": "Ravi", "topic": "Algebra sheet", "statusToShow": "Submitted",
            "attachments": [{"id": 3, "url": "https://files.example/ravi.pdf", "fileName": "ravi.pdf"}]}}""")
        app.answer("PATCH/v3/homework/updateStatus/7/11.json", """{"message": "Homework accepted"}""")

        val batch = Robolectric.buildActivity(BatchDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BatchDetailsActivity::class.java).putExtra("PARAM_BATCH_CODE", "B8")).setup().get()
        // The pager has no adapter until the overview has loaded, so the page switch waits for it.
        waitFor { batch.findViewById<ViewPager>(R.id.viewPager).adapter != null }
        // The test relies on index 2 being the homework tab for this batch.
        batch.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        waitFor { visibleTexts(batch).contains("Algebra sheet") }
        // The row is found by its homework name text rather than by its position.
        rows(batch, R.id.rv_homework).first { it.findViewById<TextView>(R.id.tv_homework_name)?.text == "Algebra sheet" }.performClick()
        val homework = follow(batch, HomeworkDetailActivity::class.java)
        homework.findViewById<View>(R.id.btn_approve).performClick()
        val students = follow(homework, SelectHomeworkStudentActivity::class.java)
        waitFor { rows(students, R.id.rv_students).size == 1 }
        // The tv_answers view inside the row opens the submission, not a tap on the row itself.
        rows(students, R.id.rv_students)[0].findViewById<View>(R.id.tv_answers).performClick()
        val submission = follow(students, StudentHwActivity::class.java)
        waitFor { visibleTexts(submission).contains("Ravi") }

        assertTrue(visibleTexts(submission).toString(), visibleTexts(submission).containsAll(listOf("Ravi", "Algebra sheet", "Submitted", "ravi.pdf")))
        submission.findViewById<View>(R.id.btn_accept).performClick()
        // The test expects the submission for student 11 to be fetched a second time after the
        // accept.
        waitFor { app.server.requests.count { it.path == "/v3/homework/7/11" } == 2 }

        val patch = app.server.requests.single { it.method == "PATCH" }
        assertEquals("/v3/homework/updateStatus/7/11", patch.path)
        // The exact body is compared, so status must be the only field.
        assertEquals("""{"status":"accepted"}""", patch.body)
        // The server's message from the PATCH answer is the toast shown.
        assertTrue(ShadowToast.showedToast("Homework accepted"))
    }
}
