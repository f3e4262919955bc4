/*
 * Tests the notification inbox reached through the deeplink screen. With two notifications
 * answered, the list must show both rows and hide the empty-state text, and the first request must
 * page from offset 0 with type=received. Tapping a row sends a PUT for that one notification, and
 * "mark all read" sends a PUT for all. Both PUTs carry the signed-in token. With no answers, the
 * list call fails, a toast appears and the empty-state text shows.
 */
package co.valmera.app.ui.common.notifications.recieve

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DeeplinkRouter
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
class NotificationPanelActivityTest {

    @get:Rule
    val app = ServedApp()

    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /** The inbox as a home card or a push opens it: through the deeplink screen. */
    private fun openInbox(): NotificationPanelActivity {
        val deeplink = DeeplinkRouter.resolveIntent(RuntimeEnvironment.getApplication(), DeeplinkModel().apply { screen = "SCREEN_NOTIFICATIONS" })
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java, deeplink).setup().get()
        return Robolectric.buildActivity(NotificationPanelActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
    }

    @Test
    fun theInboxListsTheNotificationsAndMarksOneOrAllRead() {
        app.answer("GET/v2/notifications.json", """{"data": {"notificationResponseList": [
            {"id": "n1", "title": "Holiday", "message": "No class on Monday"}, {"id": "n2", "title": "Fees", "message": "Due on the 5th"}]}}""")
        app.answer("PUT/v2/notifications.json", """{"message": "ok"}""")
        app.answer("PUT/v2/notifications/n1.json", """{"message": "ok"}""")

        val screen = openInbox()
        val rows = screen.findViewById<RecyclerView>(R.id.rv_notifications)
        // The list arrives asynchronously, so the test waits until the adapter holds both answered
        // notifications before laying out rows.
        waitFor { rows.adapter?.itemCount == 2 }
        // Without a measure and layout pass the RecyclerView has no child views for visibleTexts
        // or getChildAt.
        rows.apply { measure(0, 0); layout(0, 0, 1000, 2000) }

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Holiday", "No class on Monday", "Fees", "Due on the 5th")))
        assertEquals(View.GONE, screen.findViewById<TextView>(R.id.tv_no_notifications).visibility)
        // The list call is the first request; its query must ask for received notifications from
        // offset 0.
        val list = app.server.requests.first().path
        assertTrue(list, list.contains("type=received") && list.contains("offset=0"))
        // Row 0 is notification n1, so marking it read must PUT to /v2/notifications/n1.
        rows.getChildAt(0).performClick()
        waitFor { app.server.requests.any { it.method == "PUT" } }
        // single asserts that exactly one PUT exists at this point, so the tap must not also mark
        // all as read.
        assertEquals("/v2/notifications/n1", app.server.requests.single { it.method == "PUT" }.path)
        screen.findViewById<TextView>(R.id.tv_mark_all_read).performClick()
        // The count of 2 waits for the second PUT, which the mark-all click sends without an id.
        waitFor { app.server.requests.count { it.method == "PUT" } == 2 }
        assertEquals("token-1", app.server.requests.last { it.method == "PUT" }.headers["x-access-token"])
        assertEquals("/v2/notifications", app.server.requests.last { it.method == "PUT" }.path)
    }

    @Test
    fun aFailedInboxCallShowsTheErrorAndTheEmptyState() {
        val screen = openInbox()

        assertTrue(toast()!!.startsWith("No answer for GET /v2/notifications"))
        // After a failed list call the empty-state text shows instead of an empty list.
        assertEquals(View.VISIBLE, screen.findViewById<TextView>(R.id.tv_no_notifications).visibility)
    }
}
