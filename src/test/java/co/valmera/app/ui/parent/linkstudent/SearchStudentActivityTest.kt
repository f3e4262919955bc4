package co.valmera.app.ui.parent.linkstudent

import android.view.View
import android.widget.ListView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.base.StudentBaseModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchStudentActivityTest {

    @get:Rule
    val app = ServedApp(token = null)

    /** The screen, with a student picked through its presenter (the screen has no search field of its own). */
    private fun link(): SearchStudentActivity {
        val screen = Robolectric.buildActivity(SearchStudentActivity::class.java).setup().get()
        screen.presenter.addStudent(StudentBaseModel().apply { studentId = 12; name = "Meera" })
        waitFor { app.server.requests.isNotEmpty() && ShadowToast.getTextOfLatestToast() != null }
        return screen
    }

    @Test
    fun aPickedStudentIsLinkedToTheParentAndListed() {
        app.answer("POST/parents/students.json", """{"message": "Linked"}""")

        val screen = link()

        assertEquals("""{"studentIds":[12]}""", app.server.requests.single().body)
        assertEquals("Meera", screen.findViewById<ListView>(R.id.lv_students).adapter.getItem(0))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_empty).visibility)
    }

    @Test
    fun aFailedLinkLeavesTheListEmptyAndShowsTheServerMessage() {
        val screen = link()

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for POST /parents/students"))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_empty).visibility)
    }
}
