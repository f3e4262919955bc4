/*
 * Drives the notification create screen under Robolectric against canned server answers.
 * openCreate reaches the screen the way a deeplink does, fill types a title and message and
 * presses send, and toast waits for the latest toast. The first test registers a recipients list
 * and a POST answer, then checks the SMS info sheet. It picks the second recipient on the
 * recipients screen, hands that screen's result back and checks the exact body sent. The second
 * test passes an id, so the send becomes a PATCH to that id; that call has no answer, so the
 * screen must toast and stay open.
 */
package co.valmera.app.ui.common.notifications.create

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DeeplinkRouter
import app.injector.tutor.SmsInfoBottomSheet
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity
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

@RunWith(RobolectricTestRunner::class)
class CreateNotificationsActivityTest {

    @get:Rule
    val app = ServedApp()

    private fun toast(): String? {
        // The failure toast appears only after the asynchronous call returns, so the test waits
        // for a toast before reading it.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun fill(screen: Activity) {
        screen.findViewById<EditText>(R.id.et_notification_title).setText("Holiday")
        screen.findViewById<EditText>(R.id.et_notification_message).setText("No class on Monday")
        screen.findViewById<Button>(R.id.btn_send_notification).performClick()
    }

    /** The create screen as a home card opens it: through the deeplink screen, with the id of a notification to edit. */
    private fun openCreate(notificationId: String?): CreateNotificationsActivity {
        // paramOne carries the notification id. With null the screen POSTs a new notification to
        // /v2/notifications. With "n42" it PATCHes /v2/notifications/n42, as the two tests expect.
        val deeplink = DeeplinkRouter.resolveIntent(RuntimeEnvironment.getApplication(),
            DeeplinkModel().apply { screen = "SCREEN_CREATE_NOTIFICATION"; paramOne = notificationId })
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java, deeplink).setup().get()
        // DeepLinkActivity only starts the next screen. Its started intent is taken and used to
        // build the create screen, so the extras are exactly the ones the router set.
        return Robolectric.buildActivity(CreateNotificationsActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
    }

    @Test
    fun aNotificationIsWrittenToThePickedRecipientsAndSent() {
        app.answer("GET/v2/notifications/receivers/data.json", """{"data": [{"name": "All students", "value": "students", "type": "ALL"},
            {"name": "Parents", "value": "parents", "type": "ALL"}]}""")
        app.answer("POST/v2/notifications.json", """{"message": "ok"}""")
        val screen = openCreate(null)

        screen.findViewById<ImageView>(R.id.iv_sms_info).performClick()
        // Idling the main looper lets the fragment transaction commit; without it,
        // findFragmentByTag would not yet see the sheet.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.findFragmentByTag("SmsInfoBottomSheet") is SmsInfoBottomSheet)
        screen.findViewById<Button>(R.id.btn_notification_recipients).performClick()
        // Robolectric records the started recipients screen but does not run it. It is built by
        // hand from that intent, and its result is later fed back with receiveResult.
        val pick = shadowOf(screen).nextStartedActivity
        val recipients = Robolectric.buildActivity(NotificationRecipientsActivity::class.java, pick).setup().get()
        val rows = recipients.findViewById<RecyclerView>(R.id.rv_recipients)
        waitFor { rows.adapter != null }
        // The RecyclerView gets no child views until it is measured and laid out. Without this
        // pass, visibleTexts and getChildAt(1) would find no rows.
        rows.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        assertTrue(visibleTexts(recipients).toString(), visibleTexts(recipients).containsAll(listOf("All students", "Parents")))
        // Row 1 is "Parents", whose value "parents" is what the receivers array of the POST body
        // must contain.
        rows.getChildAt(1).findViewById<android.view.View>(R.id.ll_recipient_parent).performClick()
        shadowOf(screen).receiveResult(pick, shadowOf(recipients).resultCode, shadowOf(recipients).resultIntent)
        fill(screen)
        waitFor { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The body is compared as an exact string, so field order, spacing and the receivers array
        // shape all have to match.
        assertEquals("""{"title":"Holiday","message":"No class on Monday","receivers":["parents"]}""", app.server.requests.last().body)
    }

    @Test
    fun anEditGoesToTheNotificationAndAFailureIsShown() {
        val screen = openCreate("n42")

        fill(screen)

        assertTrue(toast()!!.startsWith("No answer for PATCH /v2/notifications/n42"))
        // The screen must stay open after a failed send so the typed text is not lost.
        assertTrue(!screen.isFinishing)
    }
}
