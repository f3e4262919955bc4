package co.valmera.app.ui.tutor.feemanagement.structure

import android.content.Intent
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.data.model.base.BatchBaseModel
import org.junit.After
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
class FeeStructureActivityTest {

    @get:Rule
    val answers = TemporaryFolder()

    private val server = ServerStandIn()

    @Before
    fun setUp() {
        server.start(answers.root)
        System.setProperty("valmera.url", server.url())
    }

    @After
    fun tearDown() {
        System.clearProperty("valmera.url")
        server.shutdown()
    }

    private fun batch(name: String) = BatchBaseModel().apply { this.name = name }

    @Test
    fun theStructureShowsTheBatchesItIsFor() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FeeStructureActivity::class.java)
            .putParcelableArrayListExtra("param_selected_batches", arrayListOf(batch("Maths 10"), batch("Physics 12")))

        val screen = Robolectric.buildActivity(FeeStructureActivity::class.java, intent).setup().get()

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("Maths 10, Physics 12"))
    }
}
