/*
 * Shows ErrorBottomSheet over HomeActivity with a report model and checks that the heading,
 * description and first action text are bound. It also checks that tapping the first action calls
 * the listener method chosen by the report's type. Each call to tapFirstAction builds a new
 * activity and sheet, and all three calls share the told list, so the order of its entries records
 * which callback each type reached.
 */
package app.errors.sheet

import android.widget.TextView
import co.april2019.ls.R
import co.valmera.app.ServedApp
import co.valmera.app.data.model.student.ContactErrorModel
import co.valmera.app.data.model.student.StudentErrorModel
import co.valmera.app.data.model.student.TYPE
import co.valmera.app.ui.tutor.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The error sheet of students that could not be added, shown over a screen with the server's report. */
@RunWith(RobolectricTestRunner::class)
class ErrorBottomSheetTest {

    /** Nothing here calls the server, but the app's graph needs its address to build. */
    @get:Rule
    val app = ServedApp(token = null)

    /**
     * Shared across the three calls in one test, so its order is the order of the taps.
     */
    private val told = ArrayList<String>()

    /** Shows the report for [type] and taps its first action. */
    private fun tapFirstAction(type: TYPE): ErrorBottomSheet {
        val model = StudentErrorModel().apply {
            heading = "2 students not added"
            // The description is HTML, and the bold tags are dropped when shown, giving "Check
            // their numbers".
            description = "<b>Check</b> their numbers"
            this.type = type
            errorList = arrayListOf(ContactErrorModel().apply { name = "Meera"; text = "Invalid number" })
            cta1 = StudentErrorModel.ErrorCta().apply { text = "Fix now"; color = "#FFFFFF"; bgColor = "#0000FF" }
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val sheet = ErrorBottomSheet.newInstance(model, "B123")
        // The listener is set before show so the tap can reach it.
        sheet.listener = object : ErrorBottomSheet.ErrorSheetListener {
            override fun onPrimaryAction() { told.add("primary") }
            override fun onSecondaryAction() { told.add("secondary") }
            override fun onContactsSelected(contacts: ArrayList<ContactErrorModel>) { told.add("contacts " + contacts.map { it.name }) }
        }
        sheet.show(home.supportFragmentManager, "error")
        // The sheet is shown through a fragment transaction, so the looper must run before its
        // view exists.
        ShadowLooper.idleMainLooper()
        val view = sheet.requireView()
        assertEquals("2 students not added", view.findViewById<TextView>(R.id.tv_heading).text.toString())
        assertEquals("Check their numbers", view.findViewById<TextView>(R.id.tv_description).text.toString())
        assertEquals("Fix now", view.findViewById<TextView>(R.id.tv_cta1).text.toString())
        view.findViewById<android.view.View>(R.id.btn_cta1).performClick()
        // Runs the work the tap posted, including any dismissal, before the caller checks isAdded.
        ShadowLooper.idleMainLooper()
        return sheet
    }

    @Test
    fun theReportIsShownAndItsActionGoesToWhoIsToAct() {
        // A TUTOR report calls onPrimaryAction, and the sheet must no longer be added afterwards.
        assertFalse(tapFirstAction(TYPE.TUTOR).isAdded)
        tapFirstAction(TYPE.PARENT)
        tapFirstAction(TYPE.REVIEWLIST)

        // TUTOR reached onPrimaryAction, PARENT handed its error list to onContactsSelected, and
        // REVIEWLIST called onSecondaryAction.
        assertEquals(listOf("primary", "contacts [Meera]", "secondary"), told)
    }
}
