package co.valmera.app.ui.student.batchdetails.homework

import android.content.Intent
import android.view.View
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.utils.AppConstants
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class StudentHomeworkDetailActivityTest {

    @get:Rule
    val answers = TemporaryFolder()

    private val server = ServerStandIn()

    @Before
    fun setUp() {
        server.start(answers.root)
        System.setProperty("valmera.url", server.url())
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setAccessToken("token-1")
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.STUDENT.value)
    }

    @After
    fun tearDown() {
        System.clearProperty("valmera.url")
        server.shutdown()
    }

    private fun answer(path: String, json: String) {
        File(answers.root, path).apply { parentFile!!.mkdirs() }.writeText(json)
    }

    private fun open(homeworkId: Int) = Robolectric.buildActivity(StudentHomeworkDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), StudentHomeworkDetailActivity::class.java)
            .putExtra(StudentHomeworkDetailActivity.PARAM_HOMEWORK_ID, homeworkId)).setup().get()

    @Test
    fun studentLoadsTheHomeworkAndSubmitsIt() {
        answer("GET/v3/student/homework/5.json", """{"data": {}}""")
        answer("POST/v3/student/homework/addattachment/5.json", """{"message": "ok"}""")

        val screen = open(5)
        waitFor { server.requests.isNotEmpty() }
        screen.findViewById<View>(R.id.btn_submit).performClick()
        waitFor { !screen.findViewById<View>(R.id.btn_submit).isEnabled }

        assertTrue(server.requests[0].path.startsWith("/v3/student/homework/5"))
        assertEquals("POST", server.requests[1].method)
        assertEquals("/v3/student/homework/addattachment/5", server.requests[1].path)
        assertEquals("""{"attachments":[]}""", server.requests[1].body)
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
