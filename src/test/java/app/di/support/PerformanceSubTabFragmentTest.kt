/*
 * Shows StudentPerformanceFragment for user 5 inside a bare BaseActivity, with a performance tab
 * that has one sub-tab. It checks the page the pager creates for that sub-tab. showPage inserts
 * the given JSON array as performanceData in the profile data answer, so each test only supplies
 * the array. Two entries must be charted as two points in the first data set with the empty text
 * hidden, and an empty array must show the empty text.
 */
package app.di.support

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.ui.performance.StudentPerformanceFragment
import co.april2019.ls.R
import co.valmera.app.ServedApp
import com.github.mikephil.charting.charts.LineChart
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PerformanceSubTabFragmentTest {

    /** The student's profile screen whose performance tab pages hold this fragment (absent from the tree). */
    class Host : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // showPage adds the fragment by this container id.
            setContentView(android.widget.FrameLayout(this).apply { id = android.R.id.content + 1 })
        }
    }

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
    }

    private fun showPage(performance: String): Host {
        // The argument is spliced in as raw JSON, so callers pass an array literal, not a quoted
        // string.
        app.answer("GET/v2/profiles/users/data.json",
            """{"data": {"performanceData": $performance}}""")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val tab = Tab().apply {
            // Category 2 and sub-tab category 3 are the values sent as tabCategoryId and subTabId
            // in the data request.
            tabCategory = 2; nameToShow = "Performance"; subTabs = arrayListOf(Tab().apply { tabCategory = 3; nameToShow = "Tests" })
        }
        // the performance tab opens on its first sub-tab, which loads without a page being selected
        val performance = StudentPerformanceFragment.newInstance(MetaData().apply { userId = 5 }, tab)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content + 1, performance).commitNow()
        performance.loadTabs()
        // Measuring and laying out the pager makes it create its first page, whose fragment then
        // sends the data request.
        performance.requireView().findViewById<ViewPager>(R.id.viewPagerPerformanceTabs).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        return host
    }

    @Test
    fun studentPerformanceIsChartedFromTheServer() {
        val host = showPage("""[{"name": "Unit 1", "percentage": 80.0}, {"name": "Unit 2", "percentage": 65.5}]""")
        val chart = host.findViewById<LineChart>(R.id.chartPerformance)
        waitFor { chart.data != null }

        // The exact path fixes the parameter order, and single proves the page made only one data
        // request.
        assertEquals("/v2/profiles/users/data?userId=5&tabCategoryId=2&subTabId=3", app.server.requests.single().path)
        // Two items in the answer give two entries in the chart's first data set.
        assertEquals(2, (chart.data.dataSets[0] as com.github.mikephil.charting.data.DataSet<*>).entryCount)
        assertEquals(View.VISIBLE, chart.visibility)
        assertEquals(View.GONE, host.findViewById<View>(R.id.tvEmptyPerformance).visibility)
    }

    @Test
    fun noTestsShowsTheEmptyState() {
        val host = showPage("[]")

        waitFor { host.findViewById<View>(R.id.tvEmptyPerformance).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.tvEmptyPerformance).visibility)
    }
}
