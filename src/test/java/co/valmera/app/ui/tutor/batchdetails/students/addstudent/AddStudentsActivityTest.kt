/*
 * Checks the add-students screen for batch B123, which lists the phone's contacts, sends the
 * picked ones and handles the error sheet the server returns. PhoneContacts answers contacts
 * queries with two fixed rows, sendRavi picks the second and taps done, and each test scripts the
 * server's error and follows the sheet's first action.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.errors.sheet.ErrorBottomSheet
import co.april2019.ls.R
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

@RunWith(RobolectricTestRunner::class)
class AddStudentsActivityTest {

    @get:Rule
    val app = ServedApp()

    /** The phone's address book: Asha and Ravi. */
    class PhoneContacts : ContentProvider() {
        override fun onCreate() = true
        // Every query gets the same two rows whatever the uri or selection; MatrixCursor.addRow
        // rejects a row whose length differs from the projection, so the screen must ask for
        // exactly two columns.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
            MatrixCursor(projection).apply { addRow(arrayOf("Asha", "98765 43210")); addRow(arrayOf("Ravi", "91234-56789")) }
        // The provider is read-only: type lookups, inserts, updates and deletes change nothing and
        // report null or 0 rows.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    /** Opens the screen for batch B123 with the phone's contacts and sends Ravi, the second one. */
    private fun sendRavi(): AddStudentsActivity {
        // Registering under ContactsContract.AUTHORITY sends the screen's contacts queries to
        // PhoneContacts, and READ_CONTACTS is granted so its permission check passes.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val intent = Intent(RuntimeEnvironment.getApplication(), AddStudentsActivity::class.java).putExtra("PARAM_BATCH_CODE", "B123")
        val screen = Robolectric.buildActivity(AddStudentsActivity::class.java, intent).setup().get()
        // Layout makes the list bind its rows; child 1 is Ravi because the provider returns Asha
        // first.
        val rows = screen.findViewById<RecyclerView>(R.id.rv_contacts).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        rows.getChildAt(1).performClick()
        screen.findViewById<View>(R.id.fab_done).performClick()
        waitFor { screen.supportFragmentManager.findFragmentByTag("ErrorBottomSheet") != null }
        return screen
    }

    @Test
    fun theRefusedContactsAreReviewedInAListAndTheTutorsActionClosesTheScreen() {
        app.answer("POST/batches/B123/students.json", """{"data": {"error": {"heading": "Some students were not added", "description": "Review them", "type": "REVIEWLIST",
            "errorList": [{"name": "Ravi", "text": "Number is not valid"}, {"name": "Asha", "text": "Already in the batch"}], "cta1": {"text": "Review"}}}}""")
        val screen = sendRavi()

        (screen.supportFragmentManager.findFragmentByTag("ErrorBottomSheet") as ErrorBottomSheet).requireView().findViewById<View>(R.id.btn_cta1).performClick()
        // After the sheet's action the review list shows in this screen and needs a layout before
        // its rows count as visible.
        screen.findViewById<RecyclerView>(R.id.rvStudentErrorList).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        // The 2 in the count line matches the two entries in errorList.
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Some students were not added", "2 contacts were not added",
            "Ravi", "Number is not valid", "Asha", "Already in the batch")))
        // btnAddStudent leaves the review list and shows the contacts list again.
        screen.findViewById<View>(R.id.btnAddStudent).performClick()
        assertTrue(screen.findViewById<View>(R.id.rv_contacts).isShown)

        // The next send gets a TUTOR error whose action closes the screen.
        app.answer("POST/batches/B123/students.json", """{"data": {"error": {"heading": "Ravi is a tutor", "description": "Ask the admin", "type": "TUTOR",
            "errorList": [{"name": "Ravi", "text": "Is a tutor"}], "cta1": {"text": "Okay"}}}}""")
        // Idling the main looper runs any posted work before done is tapped again.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.fab_done).performClick()
        waitFor { screen.supportFragmentManager.findFragmentByTag("ErrorBottomSheet") != null }
        (screen.supportFragmentManager.findFragmentByTag("ErrorBottomSheet") as ErrorBottomSheet).requireView().findViewById<View>(R.id.btn_cta1).performClick()
        // No waitFor is needed here: the TUTOR action finishes the screen with RESULT_OK at once.
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun thePickedContactIsSentAndTheRefusedOnesAreAddedFromTheErrorSheet() {
        app.answer("POST/batches/B123/students.json", """{"data": {"error": {"heading": "1 contact is a parent", "description": "<b>Ravi</b> is a parent", "type": "PARENT",
            "errorList": [{"name": "Ravi", "text": "Already a parent"}], "cta1": {"text": "Add as student"}}}}""")
        app.answer("POST/v3/update/parentToStudent/B123.json", """{"data": {}}""")
        val screen = sendRavi()

        // Only Ravi is sent, and his number 91234-56789 arrives as 9123456789 with country code IN
        // and addFromContact set to 1.
        assertEquals("""{"studentContacts":[{"name":"Ravi","mobile":"9123456789","countryCode":"IN"}],"addFromContact":1}""",
            app.server.requests[0].body)
        val sheet = screen.supportFragmentManager.findFragmentByTag("ErrorBottomSheet") as ErrorBottomSheet
        assertTrue(sheet.dialog!!.isShowing)

        // The PARENT sheet's action sends a second request to /v3/update/parentToStudent/B123,
        // after which the screen finishes with RESULT_OK.
        sheet.requireView().findViewById<View>(R.id.btn_cta1).performClick()
        waitFor { screen.isFinishing }
        assertEquals("/v3/update/parentToStudent/B123", app.server.requests[1].path)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
