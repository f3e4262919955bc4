/*
 * Exercises the timetable presenter the way its fragment receives it: a fragment is injected from
 * a built home screen's activity component, and the presenter gets a dynamic-proxy view. The proxy
 * stores each view call's first argument under the method name in calls. The tests poll that map
 * with waitFor and then read the stored values. One test fetches a day's events and checks the
 * query string and the token, and the other deletes one answered and one unanswered event id.
 */
package app.timetable

import co.valmera.app.ServedApp
import co.valmera.app.data.model.timetable.TimetableEvent
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ui.tutor.home.HomeActivity
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The timetable's presenter, as TimetableFragment gets it (the activity's AppComponent), its view noting what
 * it is told: the fragment itself can't show here, its layout's SearchView doesn't inflate under Robolectric
 * (NoSuchFieldError ColorStateListItem_android_lStar, Debian aapt's API-29 R).
 */
@RunWith(RobolectricTestRunner::class)
class TimetableFragmentTest {

    @get:Rule
    val app = ServedApp()

    /**
     * A later call with the same method name overwrites the earlier one, so only the last argument
     * per method is kept.
     */
    private val calls = HashMap<String, Any?>()

    private fun presenter(): TimetablePresenter<TimetableView> {
        val fragment = TimetableFragment()
        Robolectric.buildActivity(HomeActivity::class.java).setup().get().mActivityComponent.inject(fragment)
        // Each call builds a new home activity and fragment, so any presenter state comes fresh
        // from that activity's component.
        fragment.presenter.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TimetableView::class.java)) { _, method, args ->
            calls[method.name] = args?.firstOrNull()
            // The handler must return a non-null value for primitive Boolean or Int methods,
            // because returning null there throws when the proxy unboxes it.
            when (method.returnType) { Boolean::class.javaPrimitiveType -> false; Int::class.javaPrimitiveType -> 0; else -> null }
        } as TimetableView)
        return fragment.presenter
    }

    @Test
    fun eventsOfADateAreFetchedAndGivenToTheScreen() {
        app.answer("GET/v2/events.json", """{"data": [{"id": 7, "name": "Physics revision", "batchName": "Morning Batch", "type": "BATCH",
            "startDate": "2026-01-01", "startTime": "10:00:00", "endDate": "2026-01-01", "endTime": "11:00:00"}]}""")

        presenter().updateBatchIds("2026-01-01", null, java.util.HashSet(), 0, true)
        waitFor { calls.containsKey("showTimetable") }

        assertEquals(listOf("Physics revision"), (calls["showTimetable"] as List<TimetableEvent>).map { it.name })
        val request = app.server.requests.single { it.path.startsWith("/v2/events") }
        // Only the date prefix and offset=0 are pinned, and any other query parameters are left
        // unchecked.
        assertTrue(request.path, request.path.startsWith("/v2/events?date=2026-01-01") && request.path.contains("offset=0"))
        assertEquals("token-1", request.headers["x-access-token"])
    }

    @Test
    fun deletingAnEventSendsItsIdOrGivesTheServerMessage() {
        app.answer("DELETE/tutors/events/7.json", """{"message": "Deleted"}""")
        val presenter = presenter()

        // Id 7 has a served answer, so onEventDeleted is expected. The test waits for it before
        // issuing the next call, keeping the two results apart.
        presenter.onEventSelected(7)
        waitFor { calls.containsKey("onEventDeleted") }
        // Id 8 has no served answer, so the rule's failure text is expected to reach onError.
        presenter.onEventSelected(8)
        waitFor { calls.containsKey("onError") }

        assertTrue(calls.containsKey("onEventDeleted"))
        assertEquals("token-1", app.server.requests.single { it.method == "DELETE" && it.path == "/tutors/events/7" }.headers["x-access-token"])
        assertTrue(calls["onError"].toString(), calls["onError"].toString().startsWith("No answer for DELETE /tutors/events/8"))
    }
}
