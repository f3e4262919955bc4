/*
 * Checks that StudentTestPerformanceActivity shows the name of the test it was opened with. The
 * test model, an empty batch model and the ongoing flag arrive as extras, and no server answer is
 * needed for the name to appear right after setup.
 */
package co.valmera.app.ui.student.testdetails

import android.content.Intent
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ServedApp
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.TestBaseModel
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StudentTestPerformanceActivityTest {

    @get:Rule
    val app = ServedApp(token = null)

    @Test
    fun theTestItWasOpenedForIsShown() {
        // Only the batch test id and name are set; every other field keeps its default.
        val test = TestBaseModel().apply { batchTestId = 31; testName = "Algebra unit test" }
        val intent = Intent(RuntimeEnvironment.getApplication(), StudentTestPerformanceActivity::class.java)
            .putExtra("param_test", test)
            .putExtra("param_batch_details", BatchBaseModel())
            .putExtra(StudentTestPerformanceActivity.PARAM_FROM_ONGOING, true)

        val screen = Robolectric.buildActivity(StudentTestPerformanceActivity::class.java, intent).setup().get()

        // contains matches whole visible strings, so the name must appear as one text view's text.
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("Algebra unit test"))
    }
}
