/*
 * Hosts the attendance fragment in a minimal activity and drives it against served answers for the
 * attendance tab and the feedback call. showTab adds the fragment for batch 5 and student 9 with
 * commitNow, then calls loadData itself, so the fetch starts after the view exists. The main test
 * taps an unrated class row and fills the rating sheet the fragment opens as a child fragment. It
 * then expects the feedback POST followed by a reload. The other test leaves the tab call
 * unanswered and reads the failure toast.
 */
package attendance

import android.os.Bundle
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import feedback.StudentsQueryResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AttendanceFragment2Test {

    /** The batch screen whose attendance tab holds this fragment. */
    class Host : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The container id is android.R.id.content + 1, and showTab adds into the same
            // expression, so the two must stay in step.
            setContentView(FrameLayout(this).apply { id = android.R.id.content + 1 })
        }
    }

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        // The user type is set before any fragment is built, so every test here runs as a student.
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        // the student (not the tutor, not a parent) is offered the rating sheet on an unrated class
        dataManager.setUserType(AppConstants.UserType.STUDENT.value)
    }

    private fun showTab(host: Host): AttendanceFragment2 {
        val fragment = AttendanceFragment2.newInstance("B123", 5, StudentBaseModel().apply { studentId = 9 })
        // commitNow attaches the fragment synchronously, so its view and rv_attendance exist
        // before loadData runs.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content + 1, fragment).commitNow()
        fragment.loadData()
        return fragment
    }

    @Test
    fun theClassesAttendedAreShownAndAClassIsRatedWithFeedback() {
        // rating 0 marks the class as unrated, which is what a tap is expected to answer with the
        // rating sheet.
        app.answer("GET/v2/attendance/tab/5.json", """{"data": {"studentAttendances": [{"attendanceId": 11, "attendanceDate": "2026-12-01T10:00:00.000Z",
            "isPresent": 1, "subjectName": "Algebra", "facultyName": "Mr Rao", "rating": 0}],
            "totalPresentCount": 1, "totalAttendance": 1, "monthPresentCount": 1, "monthTotalCount": 1}}""")
        app.answer("POST/v2/attendance/feedback.json", """{"message": "Saved"}""")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = showTab(host)
        val list = host.findViewById<RecyclerView>(R.id.rv_attendance)
        waitFor { list.adapter!!.itemCount == 1 }
        // Measuring and laying out by hand creates the row views, so visibleTexts and
        // getChildAt(0) can find them.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        assertTrue(visibleTexts(host).toString(), visibleTexts(host).containsAll(listOf("Algebra", "Mr Rao")))
        // requests[0] is the tab load, and only the prefix up to month= is checked, leaving the
        // month value open.
        assertTrue(app.server.requests[0].path, app.server.requests[0].path.startsWith("/v2/attendance/tab/5?studentId=9&month="))

        list.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        // The sheet is looked up in the fragment's child manager under StudentsQueryResponse.TAG,
        // not in the activity's manager.
        val sheet = fragment.childFragmentManager.findFragmentByTag(StudentsQueryResponse.TAG)!!.requireView()
        sheet.findViewById<RatingBar>(R.id.rb_feedback).rating = 4f
        sheet.findViewById<EditText>(R.id.et_feedback).setText("Clear")
        sheet.findViewById<android.view.View>(R.id.b_done).performClick()
        // Three requests are expected in order: the tab load, the feedback POST, and a reload of
        // the tab.
        waitFor { app.server.requests.size == 3 }

        // The body is compared as exact text, so field order matters. The 4f rating is expected as
        // the integer 4, and batchId is 5, not the B123 string.
        assertEquals("""{"feedback":"Clear","rating":4,"attendanceId":11,"batchId":5}""", app.server.requests[1].body)
        assertEquals("GET", app.server.requests[2].method)
    }

    @Test
    fun aFailedLoadShowsTheServerMessage() {
        showTab(Robolectric.buildActivity(Host::class.java).setup().get())
        // Without an answer for the tab call, the error is expected to surface as a toast, and the
        // test polls for it.
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v2/attendance/tab/5"))
    }
}
