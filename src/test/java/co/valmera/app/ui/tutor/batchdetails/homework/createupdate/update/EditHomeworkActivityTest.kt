/*
 * Checks that EditHomeworkActivity sends the edited topic of an existing homework with PATCH to
 * that homework's edit path and then finishes. setUp logs in as a tutor; the homework arrives as a
 * parcelable AssignmentDetail whose id chooses the path.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update

import android.content.Intent
import android.widget.EditText
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.homework.AssignmentDetail
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EditHomeworkActivityTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    @Test
    fun tutorSendsTheEditedHomework() {
        app.answer("PATCH/v3/homework/edit/7.json", """{"data": {}}""")
        // Only id and topic are set; id 7 makes the path /v3/homework/edit/7.
        val homework = AssignmentDetail().apply { id = 7; topic = "Algebra sheet" }
        val screen = Robolectric.buildActivity(EditHomeworkActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), EditHomeworkActivity::class.java)
                .putExtra("PARAM_HOMEWORK", homework).putExtra("PARAM_BATCH_CODE", "B-42")
                .putExtra("PARAM_BATCH_ID", 42).putExtra("PARAM_TOTAL_STUDENTS", 3)).setup().get()

        // setText replaces whatever the field holds with the new topic.
        screen.findViewById<EditText>(R.id.et_topic).setText("Algebra sheet 2")
        screen.findViewById<android.view.View>(R.id.btn_done).performClick()
        waitFor { screen.isFinishing }

        val sent = app.server.requests.single()
        // Method and path are joined into one string so a mismatch in either shows both.
        assertEquals("PATCH /v3/homework/edit/7", "${sent.method} ${sent.path}")
        // Only topic is read from the parsed body; other fields are not checked.
        assertEquals("Algebra sheet 2", JsonParser.parseString(sent.body).asJsonObject["topic"].asString)
    }
}
