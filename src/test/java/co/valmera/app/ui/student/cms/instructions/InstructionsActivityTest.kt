package co.valmera.app.ui.student.cms.instructions

import android.content.Intent
import android.widget.TextView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class InstructionsActivityTest {

    @get:Rule
    val answers = TemporaryFolder()

    private val server = ServerStandIn()

    @Before
    fun setUp() {
        server.start(answers.root)
        System.setProperty("valmera.url", server.url())
        (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate().setAccessToken("token-1")
    }

    @After
    fun tearDown() {
        System.clearProperty("valmera.url")
        server.shutdown()
    }

    private fun answer(path: String, json: String) {
        File(answers.root, path).apply { parentFile!!.mkdirs() }.writeText(json)
    }

    /** As CourseContentFragment and TimetableFragment start it: the test's id (an Int?) and its CMS token. */
    private fun start(): InstructionsActivity {
        val testId: Int? = 7
        val intent = Intent(RuntimeEnvironment.getApplication(), InstructionsActivity::class.java)
            .putExtra("PARAM_TEST_ID", testId)
            .putExtra("PARAM_CMS_ACT", "cms-1")
        return Robolectric.buildActivity(InstructionsActivity::class.java, intent).setup().get()
    }

    @Test
    fun theTestsInstructionsAreFetchedWithItsCmsTokenAndShown() {
        answer("GET/test/7/instructions.json", """{"data": {"title": "Physics mock 1", "instructions": "Answer all 30 questions."}}""")

        val screen = start()
        waitFor { visibleTexts(screen).contains("Physics mock 1") }

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Physics mock 1", "Answer all 30 questions.")))
        assertEquals("/test/7/instructions", server.requests[0].path)
        assertEquals("cms-1", server.requests[0].headers["x-cms-access-token"])
    }

    @Test
    fun aFailedCallShowsRetryWhichAsksAgain() {
        val screen = start()
        val retry = screen.findViewById<TextView>(R.id.tv_retry)
        waitFor { retry.isShown }
        assertTrue(retry.isShown)

        retry.performClick()
        waitFor { server.requests.size == 2 }
        assertEquals(2, server.requests.size)
    }
}
