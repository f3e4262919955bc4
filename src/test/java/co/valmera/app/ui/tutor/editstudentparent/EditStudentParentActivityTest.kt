/*
 * Checks the parent editor, reached through the deep-link router with a name and a mobile as its
 * two parameters. The editor must prefill both fields and return the edited values. Saving must
 * finish the screen with RESULT_OK and put the name and number in the result intent under the
 * activity's own extra keys, with the name trimmed.
 */
package co.valmera.app.ui.tutor.editstudentparent

import android.app.Activity
import android.widget.EditText
import app.deeplink.DeeplinkRouter
import co.april2019.ls.R
import co.valmera.app.ServedApp
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditStudentParentActivityTest {

    /** Nothing here calls the server, but the app's graph needs its address to build. */
    @get:Rule
    val app = ServedApp(token = null)

    @Test
    fun theParentGivenIsShownAndTheEditedOneGoesBack() {
        // The host only provides a context for resolving the deep link.
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // paramOne carries the name and paramTwo the mobile, and both must arrive in the editor's
        // fields through the router's start intent.
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java, DeeplinkRouter.resolveIntent(host,
            DeeplinkModel().apply { screen = "SCREEN_EDIT_STUDENT_PARENT"; paramOne = "Asha Rao"; paramTwo = "9876543210" })).setup().get()
        val intent = shadowOf(router).nextStartedActivity
        val screen = Robolectric.buildActivity(EditStudentParentActivity::class.java, intent).setup().get()
        val name = screen.findViewById<EditText>(R.id.et_parent_name)
        assertEquals("Asha Rao", name.text.toString())
        assertEquals("9876543210", screen.findViewById<EditText>(R.id.et_parent_mobile).text.toString())

        // The trailing space tests trimming: "Asha R. Rao " must come back as "Asha R. Rao".
        name.setText("Asha R. Rao ")
        screen.findViewById<android.view.View>(R.id.btn_save_parent).performClick()

        // Saving finishes at once with no server call, so no wait is needed.
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Asha R. Rao", shadowOf(screen).resultIntent.getStringExtra(EditStudentParentActivity.EXTRA_USER_NAME))
        // The untouched mobile comes back unchanged.
        assertEquals("9876543210", shadowOf(screen).resultIntent.getStringExtra(EditStudentParentActivity.EXTRA_USER_NUMBER))
    }
}
