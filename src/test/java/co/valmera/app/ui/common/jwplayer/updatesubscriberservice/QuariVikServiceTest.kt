package co.valmera.app.ui.common.jwplayer.updatesubscriberservice

import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.jwplayer.SubscriberData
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
class QuariVikServiceTest {

    @get:Rule
    val app = ServedApp()

    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun theServiceSendsAWatchedStretchToTheServer() {
        app.answer("POST/v2/course/content/updateSubscriberActivity.json", """{"message": "ok"}""")
        val service = Robolectric.buildService(QuariVikService::class.java).create().get()

        service.contract.onSubscriberData(SubscriberData().apply { courseId = 3; contentId = 9; contentType = 1; activityType = "view"; duration = 40; lastSeek = 35 })
        waitFor { app.server.requests.isNotEmpty() }

        assertEquals("""{"courseId":3,"contentId":9,"contentType":1,"activityType":"view","duration":40,"lastSeek":35}""", app.server.requests.single().body)
        assertEquals("token-1", app.server.requests.single().headers["x-access-token"])
    }

    @Test
    fun nothingIsSentWithoutACourseOrAWatchedTime() {
        val service = Robolectric.buildService(QuariVikService::class.java).create().get()

        service.contract.onSubscriberData(SubscriberData().apply { contentId = 9; activityType = "view"; duration = 40 })
        service.contract.onSubscriberData(SubscriberData().apply { courseId = 3; contentId = 9; activityType = "view"; duration = 0 })
        service.contract.onSubscriberData(SubscriberData().apply { courseId = 4; contentId = 9; activityType = "view"; duration = 5 })
        waitFor { app.server.requests.isNotEmpty() }

        assertTrue(app.server.requests.single().body.contains("\"courseId\":4"))
    }
}
