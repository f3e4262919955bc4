/*
 * Robolectric tests of event tracking. A centralized event first asks the server for a session
 * token and only then posts the event to the capture path with that token. With no token answered,
 * nothing more is sent. The two trackers record into WebEngage's analytics, and the later event
 * carries the earlier one's name.
 */
package app.analytics.events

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
class WebEngageCentralizedEventsTest {

    @get:Rule
    val app = ServedApp()

    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun anEventGetsASessionThenIsCapturedByTheServer() {
        app.answer("POST/analytics-api/v1/session/token.json", """{"data": {"token": "session-1"}}""")
        app.answer("POST/analytics-api/v1/event/capture.json", """{"message": "ok"}""")

        WebEngageCentralizedEvents.trackEvent("home_renew_now_click", hashMapOf("course_id" to 12), RuntimeEnvironment.getApplication())
        waitFor { app.server.requests.any { it.body.contains("home_renew_now_click") } }

        // The first request is the session token call, made with the rule's access token.
        assertEquals("token-1", app.server.requests[0].headers["x-access-token"])
        val captured = app.server.requests.single { it.body.contains("home_renew_now_click") }
        assertTrue(captured.path.startsWith("/analytics-api/v1/event/capture"))
        // session-1 comes from the token answer served above.
        assertEquals("session-1", captured.headers["x-session-token"])
        assertTrue(captured.body, captured.body.contains("course_id"))
    }

    @Test
    fun noSessionMeansNoEventIsSent() {
        WebEngageCentralizedEvents.trackEvent("store_screen_backpress", hashMapOf("screen_name" to "store"), RuntimeEnvironment.getApplication())
        // The wait is expected to run out: the token call has no answer, and the check below
        // allows only that one request.
        waitFor(2) { app.server.requests.size > 1 }

        assertEquals(listOf("/analytics-api/v1/session/token"), app.server.requests.map { it.path })
    }

    @Test
    fun theEventTrackersSendTheirEventsToWebEngageEachWithTheOneBefore() {
        WebEngageEventTracker.fireEvent("notice_opened", hashMapOf("notice_id" to 7), RuntimeEnvironment.getApplication())
        WebEngageLegacyTracker.fireEvent("notice_shared", hashMapOf(), RuntimeEnvironment.getApplication())

        // takeLast(2) skips any events recorded before these two.
        val events = com.webengage.sdk.android.WebEngage.get().analytics().trackedEvents.takeLast(2)
        assertEquals(listOf("notice_opened", "notice_shared"), events.map { it.name })
        assertEquals("7", events[0].attributes["notice_id"])
        // The second event's LAST_ACTION holds the first event's name.
        assertEquals("notice_opened", events[1].attributes["LAST_ACTION"])
    }
}
