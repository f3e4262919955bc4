/*
 * Drives a tutor's BatchDetailsActivity for batch code B5 with served overview, resource list and
 * delete answers. The test switches the pager to the Resources page. It checks the listed folder
 * and video with a total of 2, and the offset 0 sent in the list request. It then long-presses a
 * row, picks the second option, and waits for the list to be requested again after the DELETE.
 */
package app.resources.batch

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** A tutor's batch screen: its Resources tab lists the batch's folders and resources, and a resource is deleted from its options. */
@RunWith(RobolectricTestRunner::class)
class ResourcesFragmentTest {

    @get:Rule
    val app = ServedApp()

    @Test
    fun aTutorSeesTheBatchResourcesAndDeletesOne() {
        (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate().setUserType(AppConstants.UserType.TUTOR.value)
        app.answer("GET/v2/batches/B5/overview.json", """{"data": {"batchId": 5, "ownerId": 4}}""")
        app.answer("POST/v2/resourcesV2/B5/0.json", """{"data": {"folders": [{"id": 9, "name": "Week 1"}], "videos": [{"id": 7, "title": "Intro video"}]}}""")
        app.answer("DELETE/batches/B5/resources/7.json", """{"message": "Deleted"}""")
        val screen = Robolectric.buildActivity(BatchDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BatchDetailsActivity::class.java).putExtra("PARAM_BATCH_CODE", "B5")).setup().get()
        // The page is switched only once the pager has an adapter; before that, setting
        // currentItem has no pages to move to.
        waitFor { screen.findViewById<ViewPager>(R.id.viewPager).adapter != null }
        // Index 4 is the fifth page, the one whose ResourcesFragment shows the served items waited
        // for next.
        screen.findViewById<ViewPager>(R.id.viewPager).currentItem = 4
        waitFor { visibleTexts(screen).contains("Intro video") }

        // Total 2 counts the one folder and the one video served.
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Resources", "Week 1", "Intro video", "Total 2")))
        val body = JsonParser.parseString(app.server.requests.first { it.path == "/v2/resourcesV2/B5/0" }.body).asJsonObject
        assertEquals(0, body["offset"].asInt)

        val list = screen.supportFragmentManager.fragments.single { it is ResourcesFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Rows exist only after layout; the second row is long-pressed, and the DELETE expected
        // for resource 7 shows that this row is the video.
        list.apply { measure(0, 0); layout(0, 0, 1000, 2000) }.getChildAt(1).performLongClick()
        val options = ShadowDialog.getLatestDialog() as AlertDialog
        // Item 1 of the options dialog is taken as delete, as the DELETE request checked below
        // confirms.
        options.listView.performItemClick(options.listView, 1, 1)
        // A second request for the resource list marks the reload after the delete, so the request
        // checks below wait on it.
        waitFor { app.server.requests.count { it.path == "/v2/resourcesV2/B5/0" } == 2 }

        assertTrue(app.server.requests.map { "${it.method} ${it.path}" }.toString(), app.server.requests.any { it.method == "DELETE" && it.path == "/batches/B5/resources/7" })
        assertEquals(2, app.server.requests.count { it.path == "/v2/resourcesV2/B5/0" })
    }
}
