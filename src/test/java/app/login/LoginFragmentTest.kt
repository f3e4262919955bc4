/*
 * Drives the login bottom sheet screen under Robolectric against served answers. setUp serves the
 * organisation's login settings. submit opens the screen, waits until the form built from those
 * settings shows the "+91" prefix, then types a number and taps proceed. A number matching the
 * served regex is expected to end the screen with RESULT_OK and the number as its result extra,
 * while a non-matching one keeps the screen open with the error shown.
 */
package app.login

import android.app.Activity
import android.widget.EditText
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ui.common.loginV2.LoginBottomSheetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

    @get:Rule
    val app = ServedApp(token = null)

    @Before
    fun setUp() {
        // The answer key names method, path and .json; the screen's request also carries an
        // appCountryCode query, as the first test asserts, and still gets this answer.
        app.answer("GET/v2/org/settings/login.json",
            """{"data": {"countryISO": "91", "mobileRegex": "[6-9][0-9]{9}", "toShowAlternateOption": 0}}""")
    }

    /** Opens the login screen, waits for the served settings' form and types [credentials] into it. */
    private fun submit(credentials: String): LoginBottomSheetActivity {
        val activity = Robolectric.buildActivity(LoginBottomSheetActivity::class.java).setup().get()
        // The "+91" prefix only appears once the served countryISO "91" is applied, so the fields
        // below are filled on the settled form.
        waitFor { visibleTexts(activity).contains("+91") }
        activity.findViewById<EditText>(R.id.et_credentials).setText(credentials)
        activity.findViewById<android.view.View>(R.id.btn_proceed).performClick()
        return activity
    }

    @Test
    fun servedSettingsShowTheFormAndAValidNumberClosesWithIt() {
        // 9876543210 starts with 9 and has ten digits, so it matches [6-9][0-9]{9}.
        val activity = submit("9876543210")

        assertTrue(app.server.requests.single().path.startsWith("/v2/org/settings/login?appCountryCode="))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("9876543210", shadowOf(activity).resultIntent.getStringExtra(LoginBottomSheetActivity.EXTRA_CREDENTIALS))
    }

    @Test
    fun numberNotMatchingTheOrgRegexShowsTheError() {
        // 12345 fails the regex twice over: it starts with 1 and has only five digits.
        val activity = submit("12345")

        assertFalse(activity.isFinishing)
        assertTrue(visibleTexts(activity).containsAll(listOf("Login or sign up", "Enter your mobile number", "Please enter a valid mobile number")))
    }
}
