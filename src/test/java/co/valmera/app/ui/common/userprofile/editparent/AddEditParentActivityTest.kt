/*
 * Exercises the parent form in both modes, chosen by the extras. With only a student id the form
 * adds a parent to that student; with a parent id as well it edits that parent's profile. save
 * opens the screen, types a name ending in '!' and a mobile, saves, and waits until the screen
 * closes or a toast appears. The tests check what each mode sends, how the name and number are
 * cleaned, that the org's country code loaded by the splash is used, and that a failed save keeps
 * the form.
 */
package co.valmera.app.ui.common.userprofile.editparent

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonParser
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
class AddEditParentActivityTest {

    @get:Rule
    val app = ServedApp(token = null)

    /** Opens the screen as the profile's info tab does (its extras), fills the form and saves. */
    private fun save(mobile: String = "98765 43210", extras: Intent.() -> Unit): AddEditParentActivity {
        // Cleared so that a toast from an earlier save does not end this wait at once.
        ShadowToast.reset()
        val intent = Intent(RuntimeEnvironment.getApplication(), AddEditParentActivity::class.java).apply(extras)
        val screen = Robolectric.buildActivity(AddEditParentActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.et_parent_name).setText("Asha Rao!")
        screen.findViewById<EditText>(R.id.et_parent_mobile).setText(mobile)
        screen.findViewById<android.view.View>(R.id.btn_save_parent).performClick()
        // Either outcome ends the wait: a success closes the screen and a failure shows a toast.
        waitFor { screen.isFinishing || ShadowToast.getTextOfLatestToast() != null }
        return screen
    }

    @Test
    fun aParentIsAddedToTheStudentOrEditedAndTheScreenClosesWithIt() {
        app.answer("POST/tutors/students/7/parents.json", """{"message": "Parent added"}""")
        app.answer("POST/tutors/update/profile.json", """{"message": "Profile updated"}""")

        val added = save { putExtra("EXTRA_STUDENT_ID", 7) }
        assertEquals(Activity.RESULT_OK, shadowOf(added).resultCode)
        val sent = JsonParser.parseString(app.server.requests.single().body).asJsonObject
        // The trailing '!' is dropped from the name.
        assertEquals("Asha Rao", sent["name"].asString)
        // Adding sends the mobile with its space removed, so '98765 43210' becomes '9876543210'.
        assertEquals("9876543210", sent["mobile"].asString)
        // No e-mail extra was given, so the body has no e-mail field at all.
        assertFalse(sent.has("email"))

        val edited = save { putExtra("EXTRA_STUDENT_ID", 7); putExtra("EXTRA_PARENT_ID", 9); putExtra("EXTRA_USER_EMAIL", "asha@mail.in") }
        assertTrue(edited.isFinishing)
        // An edit goes to update profile, with parent id 9 as userId and the PARENT type.
        val edit = JsonParser.parseString(app.server.requests.last { it.path == "/tutors/update/profile" }.body).asJsonObject
        assertEquals(9, edit["userId"].asInt)
        assertEquals(AppConstants.UserType.PARENT.value, edit["type"].asInt)
        assertEquals("asha@mail.in", edit["email"].asString)
        // An edit sends the mobile as typed, space included.
        assertEquals("98765 43210", edit["mobile"].asString)
    }

    @Test
    fun theOrgsCountryCodeLoadedAtTheStartGoesWithTheParentsNumber() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setAccessToken("token-1")
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        app.answer("GET/v2/org/settings/login.json", """{"data": {"countryCode": "91"}}""")
        app.answer("GET/v2/org/details.json", """{"data": {"orgDetails": {"orgId": 3, "countryISO": "+91"}}}""")
        app.answer("POST/tutors/students/7/parents.json", """{"message": "Parent added"}""")
        app.answer("POST/tutors/update/profile.json", """{"message": "Profile updated"}""")
        // Running the splash while logged in loads the org details; the wait below makes sure they
        // are stored before the form reads them.
        Robolectric.buildActivity(KSplashActivity::class.java).setup()
        waitFor { dataManager.getOrgDetailsJson() != null }

        save { putExtra("EXTRA_STUDENT_ID", 7) }
        save("9876543210") { putExtra("EXTRA_STUDENT_ID", 7); putExtra("EXTRA_PARENT_ID", 9) }

        // Adding sends the org's '+91' as a separate countryCode field.
        assertEquals("+91", JsonParser.parseString(app.server.requests.last { it.path == "/tutors/students/7/parents" }.body).asJsonObject["countryCode"].asString)
        // Editing joins it to the number, so '+91' and '9876543210' become '+919876543210'.
        assertEquals("+919876543210", JsonParser.parseString(app.server.requests.last { it.path == "/tutors/update/profile" }.body).asJsonObject["mobile"].asString)
    }

    @Test
    fun aFailedSaveKeepsTheFormAndShowsTheServerMessage() {
        // No answers are set, so the add POST fails.
        val screen = save { putExtra("EXTRA_STUDENT_ID", 7) }

        assertFalse(screen.isFinishing)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for POST /tutors/students/7/parents"))
    }
}
