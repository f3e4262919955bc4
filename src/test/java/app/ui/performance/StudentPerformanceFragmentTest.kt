package app.ui.performance

import androidx.viewpager.widget.ViewPager
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.ui.base.BaseActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.ServerStandIn

/** The student profile screen whose performance tab this is is absent: the tab is shown in a plain screen. */
@RunWith(RobolectricTestRunner::class)
class StudentPerformanceFragmentTest {

    @get:Rule
    val answers = TemporaryFolder()

    private val server = ServerStandIn()

    @Before
    fun setUp() {
        server.start(answers.root)
        System.setProperty("valmera.url", server.url())
        (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate().setAccessToken("token-1")
    }

    @After
    fun tearDown() {
        System.clearProperty("valmera.url")
        server.shutdown()
    }

    @Test
    fun theSubTabsAreShownAndTheChosenOneLoadsItsPerformance() {
        File(answers.root, "GET/v2/profiles/users/data.json").apply { parentFile!!.mkdirs() }.writeText("""{"data": {"performanceData": []}}""")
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
        waitFor { server.requests.size == 2 }

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Tests", "Courses")))
        // the first sub-tab loads on open, the chosen one when selected (the two calls may arrive in either order)
        assertEquals(setOf("/v2/profiles/users/data?userId=5&tabCategoryId=2&subTabId=3", "/v2/profiles/users/data?userId=5&tabCategoryId=2&subTabId=4"),
            server.requests.map { it.path }.toSet())
    }
}
