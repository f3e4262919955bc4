/*
 * Checks that InstructionsActivity fetches a test's instructions with its CMS token and shows
 * them, and that a failed fetch offers a retry which calls again. Each test starts the screen
 * through start(), and the ServedApp rule records every request the screen makes, so the
 * assertions read paths and headers from app.server.requests in call order.
 */
package co.valmera.app.ui.student.cms.instructions

import android.content.Intent
import android.widget.TextView
import co.april2019.ls.R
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

@RunWith(RobolectricTestRunner::class)
class InstructionsActivityTest {

    @get:Rule
    val app = ServedApp()

    /** As CourseContentFragment and TimetableFragment start it: the test's id (an Int?) and its CMS token. */
    private fun start(): InstructionsActivity {
        // Declared nullable so Kotlin passes a boxed Integer through the Serializable overload of
        // putExtra, the same form the callers use, rather than the primitive int overload.
        val testId: Int? = 7
        val intent = Intent(RuntimeEnvironment.getApplication(), InstructionsActivity::class.java)
            .putExtra("PARAM_TEST_ID", testId)
            .putExtra("PARAM_CMS_ACT", "cms-1")
        return Robolectric.buildActivity(InstructionsActivity::class.java, intent).setup().get()
    }

    @Test
    fun theTestsInstructionsAreFetchedWithItsCmsTokenAndShown() {
        // The answer key names the method and the path; the recorded request path below has no
        // .json suffix.
        app.answer("GET/test/7/instructions.json", """{"data": {"title": "Physics mock 1", "instructions": "Answer all 30 questions."}}""")

        val screen = start()
        waitFor { visibleTexts(screen).contains("Physics mock 1") }

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Physics mock 1", "Answer all 30 questions.")))
        // Only one answer is registered, so the first recorded request must be the instructions
        // call for test 7.
        assertEquals("/test/7/instructions", app.server.requests[0].path)
        assertEquals("cms-1", app.server.requests[0].headers["x-cms-access-token"])
    }

    @Test
    fun aFailedCallShowsRetryWhichAsksAgain() {
        // No answer is registered here, so the first fetch fails, which is what makes the retry
        // view appear.
        val screen = start()
        val retry = screen.findViewById<TextView>(R.id.tv_retry)
        waitFor { retry.isShown }
        assertTrue(retry.isShown)

        // Tapping retry must issue a second request, so the count goes from 1 to 2.
        retry.performClick()
        waitFor { app.server.requests.size == 2 }
        assertEquals(2, app.server.requests.size)
    }
}
