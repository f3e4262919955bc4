/*
 * Checks that the recipients screen, opened by the recipients button of a plainly started create
 * screen, toasts an error when its receivers list call fails. No answer is registered for that
 * GET, so the call is expected to fail with a message that begins "No answer for".
 */
package co.valmera.app.ui.common.notifications.create.notificationRecipients

import android.widget.Button
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The recipients screen as the create screen opens it; picking recipients is in CreateNotificationsActivityTest. */
@RunWith(RobolectricTestRunner::class)
class NotificationRecipientsActivityTest {

    @get:Rule
    val app = ServedApp()

    @Test
    fun aFailedCallShowsTheServerMessage() {
        val create = Robolectric.buildActivity(CreateNotificationsActivity::class.java).setup().get()
        create.findViewById<Button>(R.id.btn_notification_recipients).performClick()
        // The built screen is not kept; creating it is enough for the receivers call to start and
        // fail.
        Robolectric.buildActivity(NotificationRecipientsActivity::class.java, shadowOf(create).nextStartedActivity).setup().get()

        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast()!!.startsWith("No answer for GET /v2/notifications/receivers/data"))
    }
}
