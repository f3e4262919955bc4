/*
 * Robolectric tests of the profile editor. setUp stores a user name and mobile in the
 * application's data manager before each test. save fills in name, email and address, taps save
 * and waits for a toast. The tests check the JSON sent to the profile update, what is kept from
 * the stored profile, the empty-name refusal and the failure message.
 */
package co.valmera.app.ui.common.profile

import android.widget.EditText
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import com.google.gson.JsonParser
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
class EditProfileActivityTest {

    @get:Rule
    val app = ServedApp(token = null)

    /**
     * The stored name must prefill the name field, as save checks, and the stored mobile must
     * reach the request unedited.
     */
    @Before
    fun setUp() {
        (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate().apply {
            setUserName("Ravi Kumar")
            setUserMobile("9876543210")
        }
    }

    /** Opens the screen, checks it shows the signed-in user's name, types [name] and saves. */
    private fun save(name: String) {
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        val nameInput = screen.findViewById<EditText>(R.id.et_profile_name)
        assertEquals("Ravi Kumar", nameInput.text.toString())
        nameInput.setText(name)
        screen.findViewById<EditText>(R.id.et_profile_email).setText("ravi@mail.in")
        screen.findViewById<EditText>(R.id.et_profile_address).setText("12 Park Road")
        screen.findViewById<android.view.View>(R.id.btn_save_profile).performClick()
        // Both the name check and the server outcome end in a toast, so this wait covers each
        // path.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
    }

    @Test
    fun theEditedProfileIsSentAndTheServerAnswerShown() {
        app.answer("POST/tutors/update/profile.json", """{"message": "Profile updated"}""")

        save("Ravi K")

        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast())
        val sent = JsonParser.parseString(app.server.requests.single().body).asJsonObject
        assertEquals("Ravi K", sent["name"].asString)
        assertEquals("ravi@mail.in", sent["email"].asString)
        assertEquals("12 Park Road", sent["address"].asString)
    }

    @Test
    fun fieldsTheUserLeavesAsTheyWereKeepTheStoredProfile() {
        app.answer("POST/tutors/update/profile.json", """{"message": "Profile updated"}""")

        save("Ravi K")

        val sent = JsonParser.parseString(app.server.requests.single().body).asJsonObject
        assertEquals("9876543210", sent["mobile"].asString)
        // Gender was never stored or typed, so the body must leave it out rather than send an
        // empty value.
        assertFalse(sent.toString(), sent.has("gender"))
    }

    @Test
    fun anEmptyNameIsRefusedAndAFailedUpdateShowsTheServerMessage() {
        save("")
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast())
        assertTrue(app.server.requests.isEmpty())

        // Clearing the first toast keeps the next save's wait from returning at once on the stale
        // validation message.
        ShadowToast.reset()
        save("Ravi K")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for POST /tutors/update/profile"))
    }
}
