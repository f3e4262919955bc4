/*
 * Opens the assign-test screen through a deep link carrying a batch code and a test id, and checks
 * how the student list loads. One test serves the students endpoint and expects the count line,
 * the names, and a single request whose query carries the test id. The other test serves nothing
 * and expects the failure text as a toast.
 */
package co.valmera.app.ui.tutor.createtest.assignTest

import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.openByDeeplink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AssignTestToStudentsActivityTest {

    @get:Rule
    val app = ServedApp()

    /**
     * The first parameter becomes the batch code in the path, and the second becomes the
     * batchTestId query value.
     */
    private fun open(): AssignTestToStudentsActivity = openByDeeplink("SCREEN_ASSIGN_TEST", "B123", "45")

    @Test
    fun theStudentsOfTheBatchAndTheirCountAreShown() {
        app.answer("GET/wl/v1/B123/batchTest/students.json",
            """{"data": {"studentsCount": 2, "students": [{"studentId": 1, "name": "Asha"}, {"studentId": 2, "name": "Ravi"}]}}""")

        val screen = open()
        waitFor { visibleTexts(screen).contains("2 students") }
        // Robolectric lays nothing out by itself, so the list is measured and laid out to bind its
        // rows before their texts are read.
        screen.findViewById<RecyclerView>(R.id.rv_students).apply { measure(0, 0); layout(0, 0, 1000, 2000) }

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("2 students", "Asha", "Ravi")))
        // single() also asserts that exactly one request was made. The query pairs batchTestId=45
        // with hideTestDetail=1.
        assertEquals("/wl/v1/B123/batchTest/students?batchTestId=45&hideTestDetail=1", app.server.requests.single().path)
    }

    @Test
    fun aFailedLoadShowsTheServerMessage() {
        open()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        // With no answer registered, the screen toasts a failure text that starts with "No answer
        // for" followed by the method and path.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /wl/v1/B123/batchTest/students"))
    }
}
