package app.ui.performance

import androidx.viewpager.widget.ViewPager
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.R
import co.valmera.app.ServedApp
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.ui.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The student profile screen whose performance tab this is is absent: the tab is shown in a plain screen. */
@RunWith(RobolectricTestRunner::class)
class StudentPerformanceFragmentTest {

    @get:Rule
    val app = ServedApp()

    @Test
    fun theSubTabsAreShownAndTheChosenOneLoadsItsPerformance() {
        app.answer("GET/v2/profiles/users/data.json", """{"data": {"performanceData": []}}""")
        val tab = Tab().apply {
            tabCategory = 2; nameToShow = "Performance"
            subTabs = arrayListOf(Tab().apply { tabCategory = 3; nameToShow = "Tests" }, Tab().apply { tabCategory = 4; nameToShow = "Courses" })
        }
        val screen = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val fragment = StudentPerformanceFragment.newInstance(MetaData().apply { userId = 5 }, tab)
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.loadTabs()
        val pages = fragment.requireView().findViewById<ViewPager>(R.id.viewPagerPerformanceTabs)
        pages.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        pages.currentItem = 1
        waitFor { app.server.requests.size == 2 }

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Tests", "Courses")))
        // the first sub-tab loads on open, the chosen one when selected (the two calls may arrive in either order)
        assertEquals(setOf("/v2/profiles/users/data?userId=5&tabCategoryId=2&subTabId=3", "/v2/profiles/users/data?userId=5&tabCategoryId=2&subTabId=4"),
            app.server.requests.map { it.path }.toSet())
    }
}
