/*
 * Checks that AddHomeworkActivity posts a new homework to its batch and returns RESULT_OK, and
 * that a failed post keeps the screen open and shows the message. setUp logs in as a tutor before
 * each test; save() opens the screen with the extras the homework list passes, fills only the
 * topic and taps done, then returns the screen so each test can wait for it to finish or for a
 * toast.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class AddHomeworkActivityTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        // Both the login mode and the tutor user type are set on the application's delegate before
        // any screen is built.
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    /** Opens the screen as the homework list does, fills the topic and taps done. */
    private fun save(topic: String): Activity {
        // Batch id 42 ends up in the post path /v3/42/homework; the code, name and student count
        // are passed but not asserted.
        val screen = Robolectric.buildActivity(AddHomeworkActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AddHomeworkActivity::class.java)
                .putExtra("PARAM_BATCH_ID", 42).putExtra("PARAM_BATCH_CODE", "B-42")
                .putExtra("PARAM_BATCH_NAME", "Class 10").putExtra("PARAM_TOTAL_STU", 3)).setup().get()
        // Only the topic is filled; the successful test shows the rest of the form as the screen
        // sets it up is enough to save.
        screen.findViewById<EditText>(R.id.et_topic).setText(topic)
        screen.findViewById<android.view.View>(R.id.btn_done).performClick()
        return screen
    }

    @Test
    fun tutorSendsANewHomeworkToTheBatch() {
        app.answer("POST/v3/42/homework.json", """{"data": {}}""")

        val screen = save("Algebra sheet")
        waitFor { screen.isFinishing }

        val sent = app.server.requests.single()
        assertEquals("/v3/42/homework", sent.path)
        assertEquals("token-1", sent.headers["x-access-token"])
        // The body is parsed and only topic is read, so other fields and their order are not
        // pinned.
        assertEquals("Algebra sheet", JsonParser.parseString(sent.body).asJsonObject["topic"].asString)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun aFailedSaveShowsTheServerMessageAndStays() {
        val screen = save("Algebra sheet")
        // No answer is registered, so the post fails and a toast appears instead of the screen
        // finishing.
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        // The toast text starts with the failure message for the homework post, and the screen
        // must not finish.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for POST /v3/42/homework"))
        assertFalse(screen.isFinishing)
    }
}
