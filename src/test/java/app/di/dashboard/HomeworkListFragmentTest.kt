/*
 * Hosts HomeworkListFragment in a BaseActivity that implements its listener and checks the list
 * for both tutor and student users. The user type set in the data manager before the fragment is
 * built picks the endpoint. A tutor asks for the batch's homework under /v3/42, and a student asks
 * for their own under /v3/student/homeworks/42; both are paged from offset 0 with limit 10. Rows
 * are found by their topic text. Tapping one must start the matching detail activity with the
 * homework id, while a student's upcoming homework only shows a toast. An answer without a
 * homework list must end in the generic error toast.
 */
package app.di.dashboard

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeworkListFragmentTest {

    /** The batch screen that holds the homework tab (absent from the tree), as the fragment requires its host. */
    class Host : BaseActivity(), HomeworkListFragment.HomeworkListListener {
        /**
         * Both listener values are true, so the fragment treats the batch as open and its view as
         * visible. The two callbacks do nothing because no test checks them.
         */
        override val isBatchAccessible = true
        override fun onAddStudentsClick() {}
        override fun setAddButtonVisible(isVisible: Boolean) {}
        override val isViewVisible = true
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(android.widget.FrameLayout(this).apply { id = android.R.id.content + 1 })
        }
    }

    @get:Rule
    val app = ServedApp()

    /**
     * A getter rather than a stored value, so each use reads the data manager from the application
     * of the current test.
     */
    private val dataManager get() = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()

    @Before
    fun setUp() {
        // Every test runs logged in; only the user type differs, and showList sets it per test.
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
    }

    private fun showList(userType: AppConstants.UserType): Host {
        // The user type must be set before the fragment is created, since the endpoint and row
        // handling differ for tutor and student.
        dataManager.setUserType(userType.value)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The 42 among the arguments is the number that appears in both request paths.
        val fragment = HomeworkListFragment.newInstance("B-42", "Morning Batch", 42, -1, null)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content + 1, fragment).commitNow()
        // The test starts the load itself once the fragment is attached, and each test then
        // expects exactly one list request.
        fragment.loadData()
        return host
    }

    private fun clickHomework(host: Host, topic: String) {
        val list = host.findViewById<RecyclerView>(R.id.rv_homework)
        // Laying the list out in a tall area makes the RecyclerView create a view for each row, so
        // the search by topic can reach any of them. first throws if no row shows that topic.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_homework_name)?.text == topic }.performClick()
    }

    @Test
    fun tutorSeesTheBatchHomeworkAndOpensItsDetail() {
        // The tutor answer has one ongoing homework with id 7, and its statusToShow text is
        // expected on screen as given.
        app.answer("GET/v3/42/homeworks.json", """{"data": {"totalStudentsInBatch": 3, "homework": [
            {"id": 7, "topic": "Algebra sheet", "category": "ongoing", "statusToShow": "2/3 submitted", "tutorName": "Asha", "submissionDate": 1767225600000}]}}""")

        val host = showList(AppConstants.UserType.TUTOR)
        waitFor { visibleTexts(host).contains("Algebra sheet") }

        assertTrue(visibleTexts(host).toString(), visibleTexts(host).containsAll(listOf("Algebra sheet", "2/3 submitted")))
        // single also proves the tutor list made no other request.
        assertEquals("/v3/42/homeworks?limit=10&offset=0", app.server.requests.single().path)
        clickHomework(host, "Algebra sheet")
        val next = shadowOf(host).nextStartedActivity
        assertEquals(HomeworkDetailActivity::class.java.name, next.component!!.className)
        // The detail screen receives the homework id, and the tapped row's topic as its title.
        assertEquals(7, next.getIntExtra(HomeworkDetailActivity.PARAM_HOMEWORK_ID, -1))
        assertEquals("Algebra sheet", next.getStringExtra(HomeworkDetailActivity.PARAM_TITLE))
    }

    @Test
    fun studentSeesTheirHomeworkAndOpensOneGoingOn() {
        // One ongoing and one upcoming homework: the category header must count one ongoing item,
        // and only the ongoing one can be opened.
        app.answer("GET/v3/student/homeworks/42.json", """{"data": {"homework": [
            {"id": 8, "topic": "Essay", "category": "ongoing", "statusToShow": "Pending", "statusColor": "#FF8800", "tutorName": "Asha", "submissionDate": 1767225600000},
            {"id": 9, "topic": "Poem", "category": "upcoming", "statusToShow": "Upcoming", "statusColor": "#888888", "tutorName": "Asha", "submissionDate": 1767225600000}]}}""")

        val host = showList(AppConstants.UserType.STUDENT)
        waitFor { visibleTexts(host).contains("Essay") }
        // The header text is built from category_count_format with the ongoing label and a count
        // of 1, matching the one ongoing homework in the answer.
        assertTrue(visibleTexts(host).contains(host.getString(R.string.category_count_format, host.getString(R.string.event_ongoing), 1)))

        assertTrue(app.server.requests.single().path.startsWith("/v3/student/homeworks/42?limit=10&offset=0"))
        // Tapping the upcoming homework must open nothing; instead a toast says the assignment has
        // not started.
        clickHomework(host, "Poem")
        assertEquals(host.getString(R.string.Assignment_not_started), ShadowToast.getTextOfLatestToast())
        // The ongoing homework opens the student detail screen with id 8.
        clickHomework(host, "Essay")
        val next = shadowOf(host).nextStartedActivity
        assertEquals(StudentHomeworkDetailActivity::class.java.name, next.component!!.className)
        assertEquals(8, next.getIntExtra(StudentHomeworkDetailActivity.PARAM_HOMEWORK_ID, -1))
    }

    @Test
    fun answerWithoutHomeworkShowsAnError() {
        // data holds no homework list, and the fragment must treat that as a failure rather than
        // an empty list.
        app.answer("GET/v3/42/homeworks.json", """{"data": {}}""")

        val host = showList(AppConstants.UserType.TUTOR)
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(host.getString(R.string.error_occurred), ShadowToast.getTextOfLatestToast())
    }
}
