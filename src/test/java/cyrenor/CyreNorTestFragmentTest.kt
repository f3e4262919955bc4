/*
 * Checks the shared-test picker that ImportFreeTestActivity hosts, for a logged-in tutor. The top
 * list shows the folders from the shareable-list call. Opening a folder fetches that folder's
 * entries, with its id as the last path segment. Tapping a test then starts
 * ImportTestTimelineActivity with that item as an extra. The replies are registered per path
 * before the activity is built, and each step waits on the list's child count.
 */
package cyrenor

import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportFreeTestActivity
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportTestTimelineActivity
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

@RunWith(RobolectricTestRunner::class)
class CyreNorTestFragmentTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        // Login mode and user type go into the application's data manager before each test builds
        // its screen.
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    @Test
    fun tutorOpensAFolderAndPicksATestToImport() {
        // Answers the top-level list; the next reply answers the listing inside folder F1.
        app.answer("GET/tutor/api/v2/diy/shared-test/shareable-list/.json", """{"data": {"testFolderList": [{"id": "F1", "name": "Mocks", "type": "folder"}]}}""")
        app.answer("GET/tutor/api/v2/diy/shared-test/shareable-list/F1.json",
            """{"data": {"testFolderList": [{"id": "T7", "name": "Physics mock", "type": "test"}, {"id": "T8", "name": "Maths mock", "type": "test"}]}}""")
        val host = Robolectric.buildActivity(ImportFreeTestActivity::class.java).setup().get()
        // The fragment is looked up again on every call, so after the folder opens it is the
        // folder's fragment. The list gets a manual 1000x3000 layout so that getChildAt returns
        // bound rows.
        fun list() = (host.supportFragmentManager.findFragmentById(android.R.id.content) as CyreNorTestFragment)
            .requireView().findViewById<RecyclerView>(R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1000, 3000) }

        waitFor { list().childCount == 1 }
        list().getChildAt(0).performClick()
        // Pending fragment transactions are run first, so the folder's fragment is in place when
        // its rows are counted.
        waitFor { host.supportFragmentManager.executePendingTransactions(); list().childCount == 2 }
        assertTrue(visibleTexts(host).toString(), visibleTexts(host).containsAll(listOf("Physics mock", "Maths mock")))
        // The second recorded request is the folder's, with F1 in the path and a limit parameter.
        assertTrue(app.server.requests[1].path, app.server.requests[1].path.startsWith("/tutor/api/v2/diy/shared-test/shareable-list/F1?limit="))

        // Row 1 is Maths mock, id T8, so the started Intent's item must carry T8.
        list().getChildAt(1).performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(ImportTestTimelineActivity::class.java.name, next.component!!.className)
        assertEquals("T8", (next.getSerializableExtra("param_test_folder_list_item") as TestFolderListItem).id)
    }
}
