/*
 * Checks the enquiry edit screen, which is opened with a ready Enquiry object. The test changes
 * only the name and saves, and the PATCH sent to the served API must carry the new name along with
 * the untouched fields. On success the screen finishes with RESULT_OK; with no answer registered
 * it toasts the failure and stays open. setUp stores a logged-in tutor session before each test.
 */
package co.valmera.app.ui.tutor.enquiry.edit

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.enquiry.Enquiry
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonParser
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

@RunWith(RobolectricTestRunner::class)
class EditEnquiryActivityTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    /**
     * Opens the screen for enquiry 5 of tutor 77 and reads the mobile field to check the form was
     * filled from the passed object. It then types the given name and taps save, and returns the
     * activity so each test can check what followed.
     */
    private fun saveWithName(name: String): Activity {
        val enquiry = Enquiry().apply { id = 5; this.name = "Ravi"; mobile = "9000000001"; subject = "Maths" }
        val screen = Robolectric.buildActivity(EditEnquiryActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), EditEnquiryActivity::class.java)
                .putExtra("param_enquiry", enquiry).putExtra("ENQUIRY_CARETAKER_TUTOR_ID", 77)).setup().get()
        assertEquals("9000000001", screen.findViewById<EditText>(R.id.et_mobile).text.toString())
        screen.findViewById<EditText>(R.id.et_name).setText(name)
        screen.findViewById<View>(R.id.btn_save).performClick()
        return screen
    }

    @Test
    fun tutorRenamesAnEnquiry() {
        app.answer("PATCH/enquiries/5.json", """{"message": "ok"}""")

        val screen = saveWithName("Ravi Kumar")
        // Saving runs asynchronously, so the test polls until the screen starts finishing before
        // reading the single request.
        waitFor { screen.isFinishing }

        val patch = app.server.requests.single()
        assertEquals("/enquiries/5?tutorId=77", patch.path)
        // subject is still Maths in the body although only the name was edited, so the whole
        // enquiry is sent, not just the changed field.
        val body = JsonParser.parseString(patch.body).asJsonObject
        assertEquals("Ravi Kumar", body["name"].asString)
        assertEquals("Maths", body["subject"].asString)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun failedSaveIsShown() {
        val screen = saveWithName("Ravi Kumar")
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for PATCH /enquiries/5"))
        // A failed save must not finish the screen.
        assertEquals(false, screen.isFinishing)
    }
}
