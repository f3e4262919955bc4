/*
 * Opens the profile of user 5 with served tabs and selects the fourth one, Performance, which is
 * category 2 with sub-tabs 3 and 4. It checks that the performance fragment shows both sub-tab
 * names and loads data for each. The first sub-tab loads when the fragment opens and the second
 * when the pager moves to it. The test therefore waits for two matching data calls before
 * asserting.
 */
package app.ui.performance

import android.content.Intent
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.R
import co.valmera.app.ServedApp
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StudentPerformanceFragmentTest {

    @get:Rule
    val app = ServedApp()

    @Test
    fun theProfilesPerformanceTabShowsItsSubTabsAndTheChosenOneLoadsItsPerformance() {
        // The order of this array sets the tab indices, so Performance is index 3.
        app.answer("GET/v2/profiles/users/tabs.json", """{"tabs": [{"tabCategory": 1, "nameToShow": "Info"}, {"tabCategory": 5, "nameToShow": "Batches"},
            {"tabCategory": 6, "nameToShow": "Payments"}, {"tabCategory": 2, "nameToShow": "Performance", "subTabs": [{"tabCategory": 3, "nameToShow": "Tests"}, {"tabCategory": 4, "nameToShow": "Courses"}]}]}""")
        app.answer("GET/v2/profiles/users/data.json", """{"data": {"performanceData": []}}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java).putExtra(UserProfileActivity.EXTRA_USER_ID, "5")
        val screen = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()

        // Selecting index 3 swaps the profile container to the performance fragment, which is
        // awaited below.
        screen.findViewById<TabLayout>(R.id.tl_profile).getTabAt(3)!!.select()
        waitFor { screen.supportFragmentManager.findFragmentById(R.id.fl_profile_info) is StudentPerformanceFragment }
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.fl_profile_info) as StudentPerformanceFragment
        shadowOf(Looper.getMainLooper()).idle()
        val pages = fragment.requireView().findViewById<ViewPager>(R.id.viewPagerPerformanceTabs)
        // The pager is measured and laid out by hand because nothing lays out the view tree in
        // this test. Moving to item 1 then selects the Courses sub-tab, id 4.
        pages.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        pages.currentItem = 1
        // Two data calls for category 2 are expected, one per sub-tab. Counting them avoids
        // depending on which one arrives first.
        waitFor { app.server.requests.count { it.path.startsWith("/v2/profiles/users/data?userId=5&tabCategoryId=2") } == 2 }

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Tests", "Courses")))
        // the first sub-tab loads on open, the chosen one when selected (the two calls may arrive in either order)
        assertEquals(setOf("/v2/profiles/users/data?userId=5&tabCategoryId=2&subTabId=3", "/v2/profiles/users/data?userId=5&tabCategoryId=2&subTabId=4"),
            app.server.requests.map { it.path }.filter { it.startsWith("/v2/profiles/users/data?userId=5&tabCategoryId=2") }.toSet())
    }
}
