package co.valmera.app.ui.tutor.testdetails.editmarks

import android.content.Intent
import android.widget.EditText
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ServedApp
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EditTestMarksFragmentTest {

    @get:Rule
    val app = ServedApp(token = null)

    /** Nothing in the tree adds the fragment: it runs in the tutor's test screen of its package, started as RennoLixFragment starts it. */
    @Test
    fun theTestsMarksCanBeEditedInTheTutorsTestScreen() {
        val test = TestBaseModel().apply { batchTestId = 31; testName = "Algebra unit test" }
        val intent = Intent(RuntimeEnvironment.getApplication(), TestPerformanceActivity::class.java)
            .putExtra("param_test", test)
            .putExtra("param_batch_details", BatchBaseModel())
        val screen = Robolectric.buildActivity(TestPerformanceActivity::class.java, intent).setup().get()

        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, EditTestMarksFragment()).commitNow()
        ShadowLooper.idleMainLooper()

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("Algebra unit test"))
        assertTrue(screen.findViewById<EditText>(R.id.et_marks).isEnabled)
    }
}
