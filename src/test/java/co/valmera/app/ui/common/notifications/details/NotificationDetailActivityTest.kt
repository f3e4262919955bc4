/*
 * Opens a notification's detail through the deeplink screen with id "n42" and tests its delete
 * button. When a DELETE answer is registered, the screen must finish with RESULT_OK after sending
 * exactly one DELETE. Without that answer, the screen must toast the failure and stay open.
 */
package co.valmera.app.ui.common.notifications.details

import android.app.Activity
import app.deeplink.DeeplinkRouter
import android.widget.Button
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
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
class NotificationDetailActivityTest {

    @get:Rule
    val app = ServedApp()

    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /** A notification's detail as a home card or a push opens it: through the deeplink screen. */
    private fun launch(): NotificationDetailActivity {
        val deeplink = DeeplinkRouter.resolveIntent(RuntimeEnvironment.getApplication(),
            DeeplinkModel().apply { screen = "SCREEN_NOTIFICATION_DETAIL"; paramOne = "n42" })
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java, deeplink).setup().get()
        return Robolectric.buildActivity(NotificationDetailActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
    }

    @Test
    fun aSentNotificationIsDeleted() {
        app.answer("DELETE/v2/notifications/n42.json", """{"message": "deleted"}""")
        val screen = launch()

        screen.findViewById<Button>(R.id.btn_delete_notification).performClick()
        waitFor { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // single() also fails if more than one request was made, so opening the detail must not
        // call the server before the delete.
        assertEquals("DELETE", app.server.requests.single().method)
    }

    @Test
    fun aFailedDeleteShowsTheServerMessage() {
        val screen = launch()

        screen.findViewById<Button>(R.id.btn_delete_notification).performClick()

        // No answer is registered in this test, so the DELETE fails and the toast carries that
        // failure text.
        assertTrue(toast()!!.startsWith("No answer for DELETE /v2/notifications/n42"))
        // A failed delete keeps the screen open rather than returning to the caller.
        assertTrue(!screen.isFinishing)
    }
}
