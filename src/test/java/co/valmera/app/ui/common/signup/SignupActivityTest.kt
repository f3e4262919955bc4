/*
 * Checks the signup form's two refusal paths: a blank name is stopped on the device, and a server
 * failure keeps the screen open. signUp fills a name, a fixed mobile and an e-mail, clicks signup
 * and waits for any toast. Each call therefore finishes only once some toast has appeared.
 */
package co.valmera.app.ui.common.signup

import android.widget.EditText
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignupActivityTest {

    @get:Rule
    val app = ServedApp(token = null)

    private fun signUp(name: String): SignupActivity {
        val screen = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.et_signup_name).setText(name)
        screen.findViewById<EditText>(R.id.et_signup_mobile).setText("9876543210")
        screen.findViewById<EditText>(R.id.et_signup_email).setText("ravi@mail.in")
        screen.findViewById<android.view.View>(R.id.btn_signup).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return screen
    }

    @Test
    fun anEmptyNameIsRefusedAndAFailedRegistrationShowsTheServerMessage() {
        // A single space counts as empty, so the form refuses it and nothing reaches the server.
        signUp(" ")
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast())
        assertTrue(app.server.requests.isEmpty())

        // Cleared so that the next wait for a toast is not met at once by the old one.
        ShadowToast.reset()
        val screen = signUp("Ravi Kumar")
        // No register answer is set, so the POST fails and the form stays open.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for POST /v2/tutors/register"))
        assertFalse(screen.isFinishing)
    }
}
