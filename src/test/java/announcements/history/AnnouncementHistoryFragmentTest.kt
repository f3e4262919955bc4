package announcements.history

import android.widget.TextView
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AnnouncementHistoryFragmentTest {

    @get:Rule
    val app = ServedApp()

    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /** The screen that holds the notice board, as the fragment requires of its host (the batch screens hold a batch's board; none holds a course's). */
    class Host : BaseActivity(), AnnouncementHistoryFragment.FragmentListener {
        override fun onDownloadNotice(noticeHistory: NoticeHistoryItem) {}
        override fun onAddStudents() {}
        override fun onScrollChanged(show: Boolean) {}
        override fun isCoowner() = true
    }

    private fun showNotices(): Pair<BaseActivity, AnnouncementHistoryFragment> {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = AnnouncementHistoryFragment.newOnlineInstance(true, 3)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.loadData()
        return host to fragment
    }

    @Test
    fun aCoursesNoticesAreListed() {
        app.answer("GET/v1/announcement/get.json", """{"data": {"announcementData": [
            {"id": 1, "description": "Mock test on Sunday", "tutorName": "Ravi", "time": "2024-01-05T10:00:00.000Z"}]}}""")

        val (host, _) = showNotices()
        waitFor { visibleTexts(host).contains("Mock test on Sunday") }

        assertTrue(visibleTexts(host).toString(), visibleTexts(host).contains("Mock test on Sunday"))
        val asked = app.server.requests.single().path
        assertTrue(asked, asked.contains("entityId=3") && asked.contains("type=2") && asked.contains("offset=0"))
    }

    @Test
    fun aTutorSeesPendingAndRejectedNoticesUnderTheCreateHeader() {
        (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate().setUserType(AppConstants.UserType.TUTOR.value)
        app.answer("GET/v1/announcement/get.json", """{"data": {"announcementData": [
            {"id": 1, "description": "Fee reminder", "tutorName": "Ravi", "time": "2024-01-05T10:00:00.000Z", "status": 0},
            {"id": 2, "description": "Holiday on Friday", "tutorName": "Asha", "time": "2024-01-06T10:00:00.000Z", "status": 2}]}}""")

        val (host, _) = showNotices()
        fun texts() = host.findViewById<RecyclerView>(R.id.rv_notices).apply { measure(0, 0); layout(0, 0, 1000, 4000) }
            .descendants.filterIsInstance<TextView>().map { it.text.toString() }.toList()
        waitFor { texts().contains("Fee reminder") }

        assertTrue(texts().toString(), texts().containsAll(listOf("Fee reminder", "Holiday on Friday")))
    }

    @Test
    fun aFailedCallShowsTheServerMessage() {
        showNotices()

        assertTrue(toast()!!.startsWith("No answer for GET /v1/announcement/get"))
    }
}
