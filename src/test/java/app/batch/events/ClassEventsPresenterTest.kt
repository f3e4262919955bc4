/*
 * Robolectric tests of the class events presenter that TutorAttendanceFragment is injected with,
 * its view replaced by a proxy that records each call's arguments. A served attendance tab reaches
 * showClassEvents and the presenter's getters. With no answer, the counts are set to -1 and
 * onError gets the server's message.
 */
package app.batch.events

import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import co.valmera.app.ui.base.BaseActivity
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClassEventsPresenterTest {

    @get:Rule
    val app = ServedApp()

    /**
     * Maps each view method name to the arguments of its latest call; a repeat overwrites, and a
     * call without arguments stores null.
     */
    private val calls = HashMap<String, Array<Any?>?>()

    /** TutorAttendanceFragment's presenter as the fragment gets it (BatchDetailsActivityTest takes it through its batch screen), on a day of batch 5. */
    private fun classEventsOfTheDay(): ClassEventsContract<ClassEventsView> {
        val fragment = TutorAttendanceFragment()
        // Injection fills fragment.presenter without the fragment ever being added to the
        // activity.
        Robolectric.buildActivity(BaseActivity::class.java).setup().get().mActivityComponent.inject(fragment)
        fragment.presenter.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ClassEventsView::class.java)) { _, method, args ->
            calls[method.name] = args
            // Primitive returns get false or 0, because a null returned for a primitive return
            // type makes the proxy throw.
            when (method.returnType) { Boolean::class.javaPrimitiveType -> false; Int::class.javaPrimitiveType -> 0; else -> null }
        } as ClassEventsView)
        // The selected day's date string becomes the attDate query of the request.
        fragment.presenter.setSelectedDay(VerticalDayModelSelected("Tue", 1, "2026-12-01", true))
        fragment.presenter.fetchClassEvents(5, true, reloadClasses = true, includeVendor = null)
        return fragment.presenter
    }

    @Test
    fun theClassEventsOfTheDayAreGivenToTheScreen() {
        app.answer("GET/v2/attendance/tab/5.json", """{"data": {"timings": [
            {"classId": 21, "subjectName": "Physics", "marked": 1}], "selectedDates": ["2026-12-01"], "totalStudentCount": 12, "totalStudentInBatch": 14}}""")

        val presenter = classEventsOfTheDay()
        waitFor { calls.containsKey("showClassEvents") }

        // true, then totalStudentCount 12 and totalStudentInBatch 14 from the answer.
        assertEquals(listOf(true, 12, 14), calls["showClassEvents"]!!.toList())
        assertEquals("Physics", presenter.getClassEvents()!![0].subjectName)
        assertEquals(listOf("2026-12-01"), presenter.getSelectedDates())
        assertTrue(app.server.requests[0].path, app.server.requests[0].path.startsWith("/v2/attendance/tab/5?attDate=2026-12-01"))
    }

    @Test
    fun aFailedLoadShowsTheErrorStateAndTheServerMessage() {
        classEventsOfTheDay()
        waitFor { calls.containsKey("onError") }

        assertEquals(listOf(-1, -1, true), calls["showStudentCounts"]!!.toList())
        assertTrue(calls["onError"]!![0].toString().startsWith("No answer for GET /v2/attendance/tab/5"))
    }
}
