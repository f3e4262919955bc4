package co.valmera.app.ui.common.notifications.create.notificationRecipients

import androidx.recyclerview.widget.RecyclerView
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
class NotificationRecipientsActivityTest {

    @get:Rule
    val app = ServedApp()

    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun theRecipientsAreListed() {
        app.answer("GET/v2/notifications/receivers/data.json", """{"data": [{"name": "All students", "value": "students", "type": "ALL"},
            {"name": "Parents", "value": "parents", "type": "ALL"}]}""")

        val screen = Robolectric.buildActivity(NotificationRecipientsActivity::class.java).setup().get()
        waitFor { screen.findViewById<RecyclerView>(R.id.rv_recipients).adapter != null }
        screen.findViewById<RecyclerView>(R.id.rv_recipients).apply { measure(0, 0); layout(0, 0, 1000, 2000) }

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("All students", "Parents")))
        assertEquals("token-1", app.server.requests.single().headers["x-access-token"])
    }

    @Test
    fun aFailedCallShowsTheServerMessage() {
        Robolectric.buildActivity(NotificationRecipientsActivity::class.java).setup().get()

        assertTrue(toast()!!.startsWith("No answer for GET /v2/notifications/receivers/data"))
    }
}
