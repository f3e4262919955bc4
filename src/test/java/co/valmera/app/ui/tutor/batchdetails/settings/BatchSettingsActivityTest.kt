package co.valmera.app.ui.tutor.batchdetails.settings

import android.content.Intent
import android.widget.TextView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BatchSettingsActivityTest {

    @get:Rule
    val app = ServedApp()

    private fun deleteBatch(): BatchSettingsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BatchSettingsActivity::class.java)
            .putExtra("PARAM_BATCH_CODE", "B123")
        val screen = Robolectric.buildActivity(BatchSettingsActivity::class.java, intent).setup().get()
        screen.findViewById<TextView>(R.id.tv_delete).performClick()
        return screen
    }

    @Test
    fun theBatchIsDeletedAndTheSettingsClose() {
        app.answer("DELETE/batches/B123.json", """{"message": "Deleted"}""")

        val screen = deleteBatch()
        waitFor { screen.isFinishing }

        assertTrue(screen.isFinishing)
        assertEquals("DELETE /batches/B123", app.server.requests.single().let { it.method + " " + it.path })
    }

    @Test
    fun aFailedDeleteShowsTheServerMessageAndStays() {
        val screen = deleteBatch()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for DELETE /batches/B123"))
        assertFalse(screen.isFinishing)
    }
}
