package co.valmera.app.ui.tutor.editstudentparent

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import co.april2019.ls.R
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
class EditStudentParentActivityTest {

    /** Nothing here calls the server, but the app's graph needs its address to build. */
    @get:Rule
    val app = ServedApp(token = null)

    @Test
    fun theParentGivenIsShownAndTheEditedOneGoesBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditStudentParentActivity::class.java)
            .putExtra(EditStudentParentActivity.EXTRA_USER_NAME, "Asha Rao")
            .putExtra(EditStudentParentActivity.EXTRA_USER_NUMBER, "9876543210")
        val screen = Robolectric.buildActivity(EditStudentParentActivity::class.java, intent).setup().get()
        val name = screen.findViewById<EditText>(R.id.et_parent_name)
        assertEquals("Asha Rao", name.text.toString())
        assertEquals("9876543210", screen.findViewById<EditText>(R.id.et_parent_mobile).text.toString())

        name.setText("Asha R. Rao ")
        screen.findViewById<android.view.View>(R.id.btn_save_parent).performClick()

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Asha R. Rao", shadowOf(screen).resultIntent.getStringExtra(EditStudentParentActivity.EXTRA_USER_NAME))
        assertEquals("9876543210", shadowOf(screen).resultIntent.getStringExtra(EditStudentParentActivity.EXTRA_USER_NUMBER))
    }
}
