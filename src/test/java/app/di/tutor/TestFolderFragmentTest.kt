/*
 * Walks the tutor's test bank from a SCREEN_MATERIAL deep link. DeeplinkRouter builds the Intent
 * for DeepLinkActivity, which starts FreeResourcesActivity, and the test builds that screen from
 * the recorded Intent. The top-level list is asked for with an empty folder id and its total is
 * shown as "Total 1". Tapping its one folder starts MultilevelFolderDetailsActivity, which asks
 * for folder F1 and lists a sub-folder and a test. The row helper finds the one TestFolderFragment
 * on a screen and lays out its list so rows exist.
 */
package app.di.tutor

import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DeeplinkRouter
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity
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

/** The test bank: the materials screen (SCREEN_MATERIAL) shows its top folder in a tab, and a folder opens in its own screen. */
@RunWith(RobolectricTestRunner::class)
class TestFolderFragmentTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        // Both values are set before any activity is built, so the materials screen opens as a
        // tutor's.
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    /**
     * single requires exactly one TestFolderFragment on the screen, and getChildAt returns null
     * when the list has no row at that position.
     */
    private fun row(screen: androidx.fragment.app.FragmentActivity, position: Int) =
        screen.supportFragmentManager.fragments.single { it is TestFolderFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1000, 2000) }.getChildAt(position)

    @Test
    fun tutorOpensTheMaterialsAndAFolderOfTheTestBank() {
        // The top level uses an empty folder id, which leaves the path ending in a slash. F1 below
        // is the id of the one folder in this answer.
        app.answer("GET/tutor/api/v2/diy/shared-test/list/.json",
            """{"data": {"total": 1, "testFolderList": [{"id": "F1", "name": "Chapter tests", "type": "folder"}]}}""")
        app.answer("GET/tutor/api/v2/diy/shared-test/list/F1.json",
            """{"data": {"total": 2, "testFolderList": [{"id": "F2", "name": "Algebra", "type": "folder"}, {"id": "T9", "name": "Mock exam", "type": "test"}]}}""")
        val deeplink = DeeplinkRouter.resolveIntent(RuntimeEnvironment.getApplication(), DeeplinkModel().apply { screen = "SCREEN_MATERIAL" })
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java, deeplink).setup().get()
        val materials = Robolectric.buildActivity(FreeResourcesActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        // "Total 1" is the answer's total as shown on screen, so its appearance means the top
        // folder list has been bound.
        waitFor { visibleTexts(materials).contains("Total 1") }
        assertTrue(app.server.requests.map { it.path }.toString(), app.server.requests.any { it.path.startsWith("/tutor/api/v2/diy/shared-test/list/?limit=") })

        // The first row is folder F1, and tapping a folder starts its own screen rather than
        // opening it in place.
        row(materials, 0).performClick()
        val next = shadowOf(materials).nextStartedActivity
        assertEquals(MultilevelFolderDetailsActivity::class.java.name, next.component!!.className)
        val folder = Robolectric.buildActivity(MultilevelFolderDetailsActivity::class.java, next).setup().get()
        waitFor { visibleTexts(folder).contains("Total 2") }
        // Called only to lay out the folder list, so both rows have views before their texts are
        // read.
        row(folder, 1)

        assertTrue(visibleTexts(folder).toString(), visibleTexts(folder).containsAll(listOf("Algebra", "Mock exam")))
        assertTrue(app.server.requests.map { it.path }.toString(), app.server.requests.any { it.path.startsWith("/tutor/api/v2/diy/shared-test/list/F1?limit=") })
    }
}
