/*
 * Checks the batch tab settings screen reached through the SCREEN_BATCH_TAB_SETTINGS deep link for
 * batch B123. open routes the link through DeepLinkActivity and builds the screen from the intent
 * it started; the screen then loads the tabs from the server, and saving sends their switch states
 * back and finishes.
 */
package co.valmera.app.ui.tutor.batchdetails.settings.soldaNixSettings

import android.content.Intent
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DeeplinkRouter
import co.april2019.ls.R
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SoldaNixSettingsActivityTest {

    @get:Rule
    val app = ServedApp()

    private fun open(): SoldaNixSettingsActivity {
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java, DeeplinkRouter.resolveIntent(RuntimeEnvironment.getApplication(),
            DeeplinkModel().apply { screen = "SCREEN_BATCH_TAB_SETTINGS"; paramOne = "B123" })).setup().get()
        val intent = shadowOf(router).nextStartedActivity
        return Robolectric.buildActivity(SoldaNixSettingsActivity::class.java, intent).setup().get()
    }

    @Test
    fun theBatchTabsAreShownAndTheirOrderIsSavedWithATabSwitchedOff() {
        app.answer("GET/v2/batch/tabs/B123.json", """{"data": {"tabs": [{"id": 1, "label": "Notices", "isActive": 1}, {"id": 2, "label": "Tests", "isActive": 1}]}}""")
        app.answer("PATCH/v2/batch/tabs/B123.json", """{"message": "Saved"}""")
        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.rv_tabs)
        // The tabs arrive asynchronously, so the list is awaited before it is measured and laid
        // out; without the layout getChildAt would find no rows.
        waitFor { list.adapter!!.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Notices", "Tests")))

        // Row 1 is the second tab, Tests with id 2, so only its switch is turned off.
        list.getChildAt(1).findViewById<Switch>(R.id.switch_batch_tab).isChecked = false
        screen.findViewById<android.view.View>(R.id.btn_save).performClick()
        waitFor { screen.isFinishing }

        assertTrue(screen.isFinishing)
        // Labels are left out of the saved body and each tab keeps its loaded order: id 1 stays
        // active at 1, id 2 becomes 0.
        assertEquals("""{"tabs":[{"id":1,"isActive":1},{"id":2,"isActive":0}]}""", app.server.requests.last().body)
    }

    @Test
    fun aFailedLoadShowsTheServerMessage() {
        // With no answers registered the load fails and the toast carries the server's "No answer
        // for" reply.
        open()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v2/batch/tabs/B123"))
    }
}
