/*
 * Checks which watch events the service forwards. An event without a course id and one with a zero
 * duration are dropped, so of the three only the course 4 event with duration 5 reaches the
 * server, as exactly one request.
 */
package co.valmera.app.ui.common.jwplayer.updatesubscriberservice

import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.jwplayer.SubscriberData
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuariVikServiceTest {

    @get:Rule
    val app = ServedApp()

    @Test
    fun nothingIsSentWithoutACourseOrAWatchedTime() {
        val service = Robolectric.buildService(QuariVikService::class.java).create().get()

        service.contract.onSubscriberData(SubscriberData().apply { contentId = 9; activityType = "view"; duration = 40 })
        service.contract.onSubscriberData(SubscriberData().apply { courseId = 3; contentId = 9; activityType = "view"; duration = 0 })
        service.contract.onSubscriberData(SubscriberData().apply { courseId = 4; contentId = 9; activityType = "view"; duration = 5 })
        // The wait ends at the first request; single() below fails if more than one event had been
        // sent by then.
        waitFor { app.server.requests.isNotEmpty() }

        assertTrue(app.server.requests.single().body.contains("\"courseId\":4"))
    }
}
