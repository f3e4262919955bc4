/*
 * Checks the faculties screen of course 5 against the server that the ServedApp rule answers from
 * registered JSON. The first test loads two faculties, toggles both and saves them with a PUT. The
 * second adds a phone contact as a faculty through the student picker, then waits for the list to
 * load again. Each test registers its answers before building the activity, because the screen
 * asks for its list as soon as it is set up. The requests the server recorded are then checked for
 * path and body.
 */
package co.valmera.app.ui.common.videostore.batchdetail.faculties

import android.Manifest
import android.app.Activity
import android.provider.ContactsContract
import android.widget.CheckBox
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.deeplinkIntent
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivityTest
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

/** A course's faculties, opened by the SCREEN_STORE_FACULTIES deeplink. */
@RunWith(RobolectricTestRunner::class)
class StoreFacultiesActivityTest {

    @get:Rule
    val app = ServedApp()

    @Test
    fun theFacultiesAreShownByStateAndTheChangedStatesSaved() {
        // The first faculty is active (1) and the second inactive (0), so row 0's checkbox starts
        // checked.
        app.answer("GET/v2/course/coowner/5.json",
            """{"data": {"faculties": {"facultiesInfo": [{"id": 1, "name": "Meena", "active": 1}, {"id": 2, "name": "Ravi", "active": 0}]}}}""")
        app.answer("PUT/v2/course/coowner/5.json", """{"message": "Faculties updated"}""")

        val screen = Robolectric.buildActivity(StoreFacultiesActivity::class.java, deeplinkIntent("SCREEN_STORE_FACULTIES", "5")).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.rv_faculties)
        waitFor { rows.adapter?.itemCount == 2 }
        // RecyclerView makes no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null and row() throws on the !!.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        fun row(position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView

        // At this point only the paged first load has been made: limit 20 from offset 0. single()
        // would fail if the screen had asked twice.
        assertTrue(app.server.requests.single().path.startsWith("/v2/course/coowner/5?limit=20&offset=0"))
        assertEquals("Meena", row(0).findViewById<TextView>(R.id.tv_selectable_name).text.toString())
        assertTrue(row(0).findViewById<CheckBox>(R.id.cb_selectable).isChecked)
        // Each click flips a row's state: Meena goes from 1 to 0 and Ravi from 0 to 1, which is
        // what the save body must carry.
        row(0).performClick()
        row(1).performClick()
        screen.findViewById<View>(R.id.btn_save).performClick()
        // The save's toast is the sign that the PUT reply has come back.
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        // last() is the PUT, because the GET came first; the ids keep list order.
        assertEquals("""{"userIds":[{"id":1,"active":0},{"id":2,"active":1}]}""", app.server.requests.last().body)
        assertEquals("Faculties updated", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun contactsPickedFromThePhoneAreAddedAsFacultiesAndTheListLoadedAgain() {
        app.answer("GET/v2/course/coowner/5.json", """{"data": {"faculties": {"facultiesInfo": [{"id": 1, "name": "Meena", "active": 1}]}}}""")
        // The reply lists one invalid contact, and the empty object is only counted, which gives
        // "1 faculty couldn't be added".
        app.answer("POST/v2/course/coowner/5.json", """{"data": {"invalidContacts": [{}]}}""")
        // Serves phone contacts from the provider that AddStudentsActivityTest defines, under the
        // contacts authority, so the picker can list them once READ_CONTACTS is granted.
        Robolectric.setupContentProvider(AddStudentsActivityTest.PhoneContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)

        val screen = Robolectric.buildActivity(StoreFacultiesActivity::class.java, deeplinkIntent("SCREEN_STORE_FACULTIES", "5")).setup().get()
        screen.findViewById<View>(R.id.btn_add_faculty).performClick()
        // The add button starts the picker for a result; the recorded intent both builds the
        // picker and is handed back with its result.
        val pick = shadowOf(screen).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(AddStudentsActivity::class.java, pick.intent).setup().get()
        // Lays out the contact list so a child exists, then picks the first contact, which the
        // POST body shows as Asha.
        picker.findViewById<RecyclerView>(R.id.rv_contacts).apply { measure(0, 0); layout(0, 0, 1000, 2000) }.getChildAt(0).performClick()
        picker.findViewById<View>(R.id.fab_done).performClick()
        assertTrue(picker.isFinishing)
        // Delivers the picker's result to the screen, as Android would once the picker finished.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // A second list request shows that the screen loaded the list again after the POST.
        waitFor { app.server.requests.count { it.path.startsWith("/v2/course/coowner/5?") } == 2 }

        assertEquals("""{"tutorContacts":[{"name":"Asha","mobile":"9876543210"}]}""", app.server.requests.single { it.method == "POST" }.body)
        assertEquals("1 faculty couldn't be added", ShadowToast.getTextOfLatestToast())
    }
}
