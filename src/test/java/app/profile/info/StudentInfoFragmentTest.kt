/*
 * Drives the profile info tab through UserProfileActivity for user 5, with a tabs answer whose
 * metaData gives user 5 and student 9. One test checks that the served name appears in the header
 * and the section list, and that a section's edit button starts EditUserProfile with the user id
 * and the section's position. Another adds a parent through AddEditParentActivity and expects the
 * POST under student 9. The last expects a failed data load to toast the server's message.
 */
package app.profile.info

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.common.edituserprofile.EditUserProfile
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.common.userprofile.editparent.AddEditParentActivity
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The profile's info tab, as the user profile screen shows it for the user id the info tab itself passes. */
@RunWith(RobolectricTestRunner::class)
class StudentInfoFragmentTest {

    @get:Rule
    val app = ServedApp(token = null)

    /**
     * The tutor user type is stored before open() builds any screen, so each screen reads it from
     * its start.
     */
    @Before
    fun setUp() {
        (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate().setUserType(AppConstants.UserType.TUTOR.value)
    }

    private fun open(): UserProfileActivity {
        // The metaData's studentId 9 differs from userId 5, which lets the parent test show that
        // the POST uses the student id.
        app.answer("GET/v2/profiles/users/tabs.json", """{"metaData": {"userId": 5, "studentId": 9, "type": 1},
            "tabs": [{"tabCategory": 1, "nameToShow": "Info"}, {"tabCategory": 2, "nameToShow": "Batches"}]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java)
            .putExtra(UserProfileActivity.EXTRA_USER_ID, "5")
        return Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
    }

    @Test
    fun theProfileSectionsAreShownAndASectionOpensInTheFieldEditor() {
        app.answer("GET/v2/profiles/users/data.json",
            """{"data": {"responseData": [{"sectionId": 1, "sectionName": "Personal details",
                "subSections": [{"id": 31, "key": "name", "subSectionName": "Name", "value": "Meera Iyer"}]}]}}""")

        val screen = open()
        val name = screen.findViewById<TextView>(R.id.tv_profile_name)
        // The header name comes from the served subSection value, which arrives after the data
        // request, so the test waits for it.
        waitFor { name.text.toString() == "Meera Iyer" }

        assertEquals("Meera Iyer", name.text.toString())
        assertEquals("/v2/profiles/users/data?userId=5&tabCategoryId=1", app.server.requests.last().path)
        // A RecyclerView only creates its rows on layout, so it is measured and laid out by hand
        // before rows are read.
        val sections = screen.findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        assertEquals("Personal details", sections.getChildAt(0).findViewById<TextView>(R.id.tv_section_name).text.toString())

        sections.getChildAt(0).findViewById<android.view.View>(R.id.iv_edit_section).performClick()
        val editor = shadowOf(screen).nextStartedActivity
        assertEquals(EditUserProfile::class.java.name, editor.component!!.className)
        // The editor gets user id 5 and position 0, the first section's index in the list.
        assertEquals(5, editor.getIntExtra(EditUserProfile.userIdKey(), -1))
        assertEquals(0, editor.getIntExtra(EditUserProfile.positionKey(), -1))
    }

    @Test
    fun aParentAddedFromTheInfoTabIsPostedToTheProfilesStudent() {
        app.answer("GET/v2/profiles/users/data.json", """{"data": {"responseData": []}}""")
        app.answer("POST/tutors/students/9/parents.json", """{"message": "Parent added"}""")
        val screen = open()
        // The info fragment is added only after the tabs answer arrives, so the test waits for it
        // before calling onAddParentClicked directly.
        waitFor { screen.supportFragmentManager.findFragmentById(R.id.fl_profile_info) is StudentInfoFragment }

        (screen.supportFragmentManager.findFragmentById(R.id.fl_profile_info) as StudentInfoFragment).onAddParentClicked()
        // The form is built from the intent the info tab started, so it carries whatever student
        // the tab passed.
        val form = Robolectric.buildActivity(AddEditParentActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        form.findViewById<EditText>(R.id.et_parent_name).setText("Asha Rao")
        form.findViewById<EditText>(R.id.et_parent_mobile).setText("9876543210")
        form.findViewById<android.view.View>(R.id.btn_save_parent).performClick()
        waitFor { form.isFinishing }

        // The only POST must target student 9 from the metaData, not user 5.
        assertEquals("/tutors/students/9/parents", app.server.requests.single { it.method == "POST" }.path)
    }

    @Test
    fun aFailedLoadShowsTheServerMessage() {
        // No data answer is registered, so the data request fails and its "No answer" text becomes
        // the toast.
        open()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v2/profiles/users/data"))
    }
}
