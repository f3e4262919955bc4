/*
 * Checks the compose screen as a logged-in tutor: with a batch in its extras it hands a non-blank
 * notice to SendNewNoticeService and finishes with RESULT_OK, and with no batch it asks the server
 * for the batch list. setUp stores the login mode and user type before each test; compose opens
 * the screen for batch B-5 with id 5, types the text and taps send.
 */
package co.valmera.app.ui.tutor.composemessage

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class CreateMessageActivityTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    /** Opens the screen as the notice board does for a batch. */
    private fun compose(text: String): Activity {
        val screen = Robolectric.buildActivity(CreateMessageActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CreateMessageActivity::class.java)
                .putExtra("PARAM_BATCH_CODE", "B-5").putExtra("PARAM_BATCH_ID", 5)
                .putExtra("PARAM_BATCH_NAME", "Class 10").putExtra("param_message_type", "type_announcement")).setup().get()
        screen.findViewById<EditText>(R.id.et_message).setText(text)
        screen.findViewById<View>(R.id.btn_send).performClick()
        return screen
    }

    @Test
    fun tutorsNoticeIsHandedToTheSendWorkerForTheBatch() {
        val screen = compose("Mock test on Sunday")

        // The notice leaves through a started service rather than a server request, and the
        // service intent carries the batch id and the message.
        val sent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(SendNewNoticeService::class.java.name, sent.component!!.className)
        // The default -1 is returned only if the extra is missing.
        assertEquals(5, sent.getIntExtra("PARAM_BATCH_ID", -1))
        assertEquals("Mock test on Sunday", sent.getStringExtra("param_message"))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anEmptyNoticeIsRefusedAndAFailedBatchListShowsTheEmptyState() {
        // A message of only a space counts as empty.
        compose(" ")
        assertEquals("Write a message first", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)

        val screen = Robolectric.buildActivity(CreateMessageActivity::class.java).setup().get()
        waitFor { screen.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_empty).visibility)
        // single() spans the whole test, so the batch-less screen's list query is the only request
        // and the screen opened with batch B-5 sent none.
        assertTrue(app.server.requests.single().path.startsWith("/v2/chats/batchList?manageAnnouncements=1"))
    }
}
