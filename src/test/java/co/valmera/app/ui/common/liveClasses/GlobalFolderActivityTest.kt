/*
 * Tests the folder picker as CreateLiveSessionActivity starts it for course 4, signed in as a
 * tutor. open() follows the deeplink, clicks the folder field and builds GlobalFolderActivity from
 * the intent started for a result. The picker lists the live folders for the given course ids.
 * Choosing a row and pressing done returns that folder's id with RESULT_OK. A failed load shows
 * the no-data layout in place of the content.
 */
package co.valmera.app.ui.common.liveClasses

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.openByDeeplink
import co.valmera.app.ui.common.liveClasses.create.CreateLiveSessionActivity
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
class GlobalFolderActivityTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    /** The folder picker as the create-live-session screen of course 4 opens it. */
    private fun open(): GlobalFolderActivity {
        // 4 is the course id, and it reappears as courseIds=[4] in the folder list request.
        val create = openByDeeplink<CreateLiveSessionActivity>("SCREEN_CREATE_LIVE_SESSION", "4", "1")
        create.findViewById<View>(R.id.tv_live_folder).performClick()
        // The picker is built from the for-result intent, so it reads the course ids that the
        // create screen put there.
        return Robolectric.buildActivity(GlobalFolderActivity::class.java, shadowOf(create).nextStartedActivityForResult.intent).setup().get()
    }

    @Test
    fun tutorPicksAFolderOfTheCourses() {
        app.answer("GET/v3/course/globalFolder/live/folder/list.json",
            """{"data": {"folderCount": 2, "folderDetailsResult": [{"id": 61, "name": "Recorded"}, {"id": 62, "name": "Doubt classes"}]}}""")

        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.rvFolders)
        // The list is measured and laid out on each poll until both folders exist as child rows.
        waitFor { list.measure(0, 0); list.layout(0, 0, 1000, 3000); list.childCount == 2 }
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Recorded", "Doubt classes")))
        // Course ids go into the query as a bracketed list, here [4].
        assertTrue(app.server.requests.single().path, app.server.requests.single().path.startsWith("/v3/course/globalFolder/live/folder/list?courseIds=[4]"))

        // Row 1 is Doubt classes, id 62, which done returns as PARAM_FOLDER_ID.
        list.getChildAt(1).performClick()
        screen.findViewById<View>(R.id.btnDone).performClick()

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(62, shadowOf(screen).resultIntent.getIntExtra(GlobalFolderActivity.PARAM_FOLDER_ID, -1))
    }

    @Test
    fun failedLoadShowsNoFolders() {
        val screen = open()

        // No list answer is registered here, so the load fails.
        waitFor { screen.findViewById<View>(R.id.layoutNoData).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.layoutNoData).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.contentLayout).visibility)
    }
}
