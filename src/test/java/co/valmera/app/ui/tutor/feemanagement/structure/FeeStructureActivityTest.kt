package co.valmera.app.ui.tutor.feemanagement.structure

import android.content.Intent
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ServedApp
import co.valmera.app.data.model.base.BatchBaseModel
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeeStructureActivityTest {

    @get:Rule
    val app = ServedApp(token = null)

    private fun batch(name: String) = BatchBaseModel().apply { this.name = name }

    @Test
    fun theStructureShowsTheBatchesItIsFor() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FeeStructureActivity::class.java)
            .putParcelableArrayListExtra("param_selected_batches", arrayListOf(batch("Maths 10"), batch("Physics 12")))

        val screen = Robolectric.buildActivity(FeeStructureActivity::class.java, intent).setup().get()

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("Maths 10, Physics 12"))
    }
}
