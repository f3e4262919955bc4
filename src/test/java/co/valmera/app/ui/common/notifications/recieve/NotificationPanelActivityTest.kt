package co.valmera.app.ui.common.notifications.recieve

import android.view.View
import android.widget.TextView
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

    @Test
    fun theInboxIsLoadedAndAllIsMarkedRead() {
        app.answer("GET/v2/notifications.json", """{"data": {"notificationResponseList": [{}, {}]}}""")
        app.answer("PUT/v2/notifications.json", """{"message": "ok"}""")

        val screen = Robolectric.buildActivity(NotificationPanelActivity::class.java).setup().get()
        waitFor { app.server.requests.isNotEmpty() }
        waitFor { screen.findViewById<TextView>(R.id.tv_no_notifications).visibility == View.GONE }

        assertEquals(View.GONE, screen.findViewById<TextView>(R.id.tv_no_notifications).visibility)
        val list = app.server.requests.first().path
        assertTrue(list, list.contains("type=received") && list.contains("offset=0"))
        screen.findViewById<TextView>(R.id.tv_mark_all_read).performClick()
        waitFor { app.server.requests.any { it.method == "PUT" } }
        assertEquals("token-1", app.server.requests.single { it.method == "PUT" }.headers["x-access-token"])
    }

    @Test
    fun aFailedInboxCallShowsTheErrorAndTheEmptyState() {
        val screen = Robolectric.buildActivity(NotificationPanelActivity::class.java).setup().get()

        assertTrue(toast()!!.startsWith("No answer for GET /v2/notifications"))
        assertEquals(View.VISIBLE, screen.findViewById<TextView>(R.id.tv_no_notifications).visibility)
    }
}
