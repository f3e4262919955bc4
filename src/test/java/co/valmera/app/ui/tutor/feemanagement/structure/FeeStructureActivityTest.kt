/*
 * Checks two fee structure screens, both reached through deep links. The first is the structure
 * editor: its batch list comes from the tutor's batches call, and its checked batches are shown as
 * one comma-joined line. The second is the structures settings screen, which shows how many
 * structures the structure call returned.
 */
package co.valmera.app.ui.tutor.feemanagement.structure

import android.widget.CheckBox
import android.widget.LinearLayout
import app.deeplink.DeeplinkRouter
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeeStructureActivityTest {

    @get:Rule
    val app = ServedApp()

    /**
     * Generic form of the deep link opening: the screen name picks the link, and type is the
     * activity class built from the intent the router starts.
     */
    private fun <T : android.app.Activity> open(screen: String, type: Class<T>): T {
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java, DeeplinkRouter.resolveIntent(
            RuntimeEnvironment.getApplication(), DeeplinkModel().apply { this.screen = screen })).setup().get()
        return Robolectric.buildActivity(type, shadowOf(router).nextStartedActivity).setup().get()
    }

    @Test
    fun theTutorsBatchesArePickedForTheStructure() {
        app.answer("GET/v2/tutors/batches.json", """{"data": {"batches": [{"name": "Maths 10"}, {"name": "Physics 12"}, {"name": "Chemistry 11"}]}}""")
        val screen = open("SCREEN_FEE_STRUCTURE", FeeStructureActivity::class.java)
        val batches = screen.findViewById<LinearLayout>(R.id.ll_batches)
        // One CheckBox per answered batch is added to ll_batches, so three children mean the list
        // is filled.
        waitFor { batches.childCount == 3 }

        (batches.getChildAt(0) as CheckBox).performClick()
        (batches.getChildAt(1) as CheckBox).performClick()
        // Checking the first two boxes in order gives Maths 10, Physics 12. Unchecking the first
        // then leaves only Physics 12, so the line follows the current checked set.
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("Maths 10, Physics 12"))
        (batches.getChildAt(0) as CheckBox).performClick()
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("Physics 12"))
    }

    @Test
    fun theStructuresSettingsCountTheTutorsStructures() {
        // Two structures are answered, so the count shown must be 2.
        app.answer("GET/fees/structure.json", """{"data": [{"id": 1}, {"id": 2}]}""")
        val screen = open("SCREEN_FEE_STRUCTURES_SETTINGS", StructuresSettingsActivity::class.java)
        waitFor { visibleTexts(screen).contains("Fee structures: 2") }
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("Fee structures: 2"))
    }
}
