package co.valmera.app.ui.common.notifications.create

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import app.injector.tutor.SmsInfoBottomSheet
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateNotificationsActivityTest {

    @get:Rule
    val app = ServedApp()

    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun fill(screen: Activity) {
        screen.findViewById<EditText>(R.id.et_notification_title).setText("Holiday")
        screen.findViewById<EditText>(R.id.et_notification_message).setText("No class on Monday")
        screen.findViewById<Button>(R.id.btn_send_notification).performClick()
    }

    @Test
    fun aNotificationIsWrittenAndSent() {
        app.answer("POST/v2/notifications.json", """{"message": "ok"}""")
        val screen = Robolectric.buildActivity(CreateNotificationsActivity::class.java).setup().get()

        screen.findViewById<ImageView>(R.id.iv_sms_info).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.findFragmentByTag("SmsInfoBottomSheet") is SmsInfoBottomSheet)
        fill(screen)
        waitFor { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("""{"title":"Holiday","message":"No class on Monday"}""", app.server.requests.single().body)
    }

    @Test
    fun anEditGoesToTheNotificationAndAFailureIsShown() {
        val screen = Robolectric.buildActivity(CreateNotificationsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CreateNotificationsActivity::class.java).putExtra("PARAM_NOTIFICATION_ID", "n42")).setup().get()

        fill(screen)

        assertTrue(toast()!!.startsWith("No answer for PATCH /v2/notifications/n42"))
        assertTrue(!screen.isFinishing)
    }
}
