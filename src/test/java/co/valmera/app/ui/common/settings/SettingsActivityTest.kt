/*
 * Drives the settings screen under Robolectric against the answers registered on the ServedApp
 * rule. setUp stores device-1 as the device id before any screen opens, so the remove-device
 * request can be checked for it. One test turns on email and then SMS, waiting for each
 * confirmation toast. It checks the PATCH bodies, checks that a freshly opened screen restores
 * both switches, and then removes the device. The other test leaves the PATCH unanswered and
 * checks that the switch turns back off.
 */
package co.valmera.app.ui.common.settings

import android.widget.CompoundButton
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @get:Rule
    val app = ServedApp(token = null)

    @Before
    fun setUp() {
        (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate().setDeviceId("device-1")
    }

    /**
     * setup() runs the activity up to resumed and get() returns it; each call builds a new
     * instance, which is how reopening reads back what was kept.
     */
    private fun open() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    @Test
    fun switchesAreSentKeptAndTheDeviceIsRemoved() {
        app.answer("PATCH/users/settings.json", """{"message": "ok"}""")
        app.answer("DELETE/users/devices.json", """{"message": "ok"}""")
        val screen = open()

        screen.findViewById<CompoundButton>(R.id.switch_email).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Email settings updated" }
        screen.findViewById<CompoundButton>(R.id.switch_sms).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "SMS settings updated" }
        // One PATCH per click, in click order, each sending only the switched field as 1; the
        // DELETE has not been sent yet, so these are all the requests.
        assertEquals(listOf("""{"email":1}""", """{"sms":1}"""), app.server.requests.map { it.body })

        val reopened = open()
        assertTrue(reopened.findViewById<CompoundButton>(R.id.switch_email).isChecked)
        assertTrue(reopened.findViewById<CompoundButton>(R.id.switch_sms).isChecked)
        // Group study was never clicked, so only the two clicked switches come back on.
        assertFalse(reopened.findViewById<CompoundButton>(R.id.switch_group_study).isChecked)

        reopened.findViewById<android.view.View>(R.id.btn_remove_device).performClick()
        waitFor { reopened.isFinishing }
        assertTrue(reopened.isFinishing)
        assertEquals("DELETE", app.server.requests.last().method)
        // The body doubles as the assertion message, so a mismatch shows what was actually sent.
        assertTrue(app.server.requests.last().body, app.server.requests.last().body.contains("device-1"))
    }

    @Test
    fun aFailedUpdateTurnsTheSwitchBackAndShowsTheServerMessage() {
        val screen = open()
        val groupStudy = screen.findViewById<CompoundButton>(R.id.switch_group_study)

        groupStudy.performClick()
        // No PATCH answer is registered, so the first toast to appear is the failure message.
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for PATCH /users/settings"))
        assertFalse(groupStudy.isChecked)
        // The new value was still sent before the switch was turned back off.
        assertEquals("""{"isGroupStudyEnabled":1}""", app.server.requests.single().body)
    }
}
