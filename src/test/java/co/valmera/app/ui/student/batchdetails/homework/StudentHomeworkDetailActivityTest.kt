package co.valmera.app.ui.student.batchdetails.homework

import android.content.Intent
import android.view.View
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.utils.AppConstants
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StudentHomeworkDetailActivityTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.STUDENT.value)
    }

    private fun open(homeworkId: Int) = Robolectric.buildActivity(StudentHomeworkDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), StudentHomeworkDetailActivity::class.java)
            .putExtra(StudentHomeworkDetailActivity.PARAM_HOMEWORK_ID, homeworkId)).setup().get()

    @Test
    fun studentLoadsTheHomeworkAndSubmitsIt() {
        app.answer("GET/v3/student/homework/5.json", """{"data": {}}""")
        app.answer("POST/v3/student/homework/addattachment/5.json", """{"message": "ok"}""")

        val screen = open(5)
        waitFor { app.server.requests.isNotEmpty() }
        screen.findViewById<View>(R.id.btn_submit).performClick()
        waitFor { !screen.findViewById<View>(R.id.btn_submit).isEnabled }

        assertTrue(app.server.requests[0].path.startsWith("/v3/student/homework/5"))
        assertEquals("POST", app.server.requests[1].method)
        assertEquals("/v3/student/homework/addattachment/5", app.server.requests[1].path)
        assertEquals("""{"attachments":[]}""", app.server.requests[1].body)
        assertFalse(screen.findViewById<View>(R.id.btn_submit).isEnabled)
    }

    @Test
    fun failedLoadAndSubmitAreShown() {
        val screen = open(6)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().toString(), ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v3/student/homework/6"))

        screen.findViewById<View>(R.id.btn_submit).performClick()
        waitFor { ShadowToast.getTextOfLatestToast().contains("POST") }

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_error).visibility)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for POST /v3/student/homework/addattachment/6"))
    }
}
