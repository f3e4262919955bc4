/*
 * A Robolectric test of the homework detail screen for a logged-in tutor. open starts the screen
 * with a title, batch 42 and, when given, a homework id; with id 7 the screen loads GET
 * /v3/homework/7 and shows its notes. Edit starts EditHomeworkActivity with the loaded homework,
 * and an OK result from it reloads the homework so the next edit carries the new notes. Approve
 * starts student selection for the same id, and without an id the edit option is not shown.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.detail

import android.app.Activity
import android.content.Intent
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.homework.AssignmentDetail
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkActivity
import co.valmera.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeworkDetailActivityTest {

    @get:Rule
    val app = ServedApp(token = null)

    @Test
    fun tutorSeesTheLoadedHomeworkAndOpensItsEditStudentsAndApproval() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        // Logged in as a tutor, the presenter is expected to mark the homework editable.
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
        fun open(id: Int?) = Robolectric.buildActivity(HomeworkDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HomeworkDetailActivity::class.java)
                .putExtra(HomeworkDetailActivity.PARAM_TITLE, "Algebra sheet")
                .putExtra("PARAM_BATCH_ID", 42)
                .apply { if (id != null) putExtra(HomeworkDetailActivity.PARAM_HOMEWORK_ID, id) }).setup().get()

        app.answer("GET/v3/homework/7.json", """{"data": {"id": 7, "topic": "Algebra sheet 2", "notes": "Solve 1 to 10"}}""")
        val screen = open(7)
        waitFor { visibleTexts(screen).contains("Solve 1 to 10") }

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("Solve 1 to 10"))
        assertTrue(screen.presenter.isEditable)
        // Clicks a button and returns the intent it started, read from the screen's shadow.
        fun click(id: Int) = shadowOf(screen).run { screen.findViewById<android.view.View>(id).performClick(); nextStartedActivity }
        val edit = click(R.id.btn_edit)
        assertEquals(EditHomeworkActivity::class.java.name, edit.component!!.className)
        assertEquals(42, edit.getIntExtra("PARAM_BATCH_ID", -1))
        assertEquals("Algebra sheet 2", edit.getParcelableExtra<AssignmentDetail>("PARAM_HOMEWORK")!!.topic)
        assertEquals("Solve 1 to 10", edit.getParcelableExtra<AssignmentDetail>("PARAM_HOMEWORK")!!.notes)
        // once the edit is saved, the homework loads again and a second edit starts from it
        app.answer("GET/v3/homework/7.json", """{"data": {"id": 7, "topic": "Algebra sheet 2", "notes": "Solve 1 to 20"}}""")
        // receiveResult hands the started edit intent back with RESULT_OK and no data, as if the
        // edit screen had closed.
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, null)
        waitFor { visibleTexts(screen).contains("Solve 1 to 20") }
        assertEquals("Solve 1 to 20", click(R.id.btn_edit).getParcelableExtra<AssignmentDetail>("PARAM_HOMEWORK")!!.notes)
        // Approve passes homework id 7 under SelectHomeworkStudentActivity's own key.
        assertEquals(7, click(R.id.btn_approve).getIntExtra(SelectHomeworkStudentActivity.PARAM_HOMEWORK_ID, -1))
        // A second screen opened without a homework id must not show the edit option among its
        // visible texts.
        assertFalse(visibleTexts(open(null)).contains(screen.getString(R.string.edit_option)))
    }
}
