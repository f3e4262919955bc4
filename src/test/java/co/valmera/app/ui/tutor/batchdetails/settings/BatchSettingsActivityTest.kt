/*
 * Checks that deleting a batch from its settings screen, reached through the SCREEN_BATCH_SETTINGS
 * deep link, finishes the screen on success and keeps it open with the server's message on
 * failure. deleteBatch routes the link through DeepLinkActivity, builds the settings screen from
 * the intent it started and taps delete.
 */
package co.valmera.app.ui.tutor.batchdetails.settings

import android.content.Intent
import android.widget.TextView
import app.deeplink.DeeplinkRouter
import co.april2019.ls.R
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BatchSettingsActivityTest {

    @get:Rule
    val app = ServedApp()

    private fun deleteBatch(): BatchSettingsActivity {
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java, DeeplinkRouter.resolveIntent(RuntimeEnvironment.getApplication(),
            DeeplinkModel().apply { screen = "SCREEN_BATCH_SETTINGS"; paramOne = "B123" })).setup().get()
        val intent = shadowOf(router).nextStartedActivity
        val screen = Robolectric.buildActivity(BatchSettingsActivity::class.java, intent).setup().get()
        screen.findViewById<TextView>(R.id.tv_delete).performClick()
        return screen
    }

    @Test
    fun theBatchIsDeletedAndTheSettingsClose() {
        // The answer key is the method and path plus .json, while the request itself arrives as
        // DELETE /batches/B123 without the suffix.
        app.answer("DELETE/batches/B123.json", """{"message": "Deleted"}""")

        val screen = deleteBatch()
        waitFor { screen.isFinishing }

        assertTrue(screen.isFinishing)
        // single() fails the test if any request besides this one delete was made.
        assertEquals("DELETE /batches/B123", app.server.requests.single().let { it.method + " " + it.path })
    }

    @Test
    fun aFailedDeleteShowsTheServerMessageAndStays() {
        // No answer is registered, so the toast must carry the server's "No answer for" reply
        // while the screen stays open.
        val screen = deleteBatch()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for DELETE /batches/B123"))
        assertFalse(screen.isFinishing)
    }
}
