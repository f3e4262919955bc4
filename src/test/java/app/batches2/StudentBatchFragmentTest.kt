/*
 * Robolectric tests of the batches tab of the user profile screen. showTab serves the tabs and the
 * batch rows, opens the profile, then selects the second tab and waits for its data request. One
 * test checks the row and marks the batch inactive through its options; the other serves no rows
 * and finds the empty message.
 */
package app.batches2

import android.content.Intent
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StudentBatchFragmentTest {

    @get:Rule
    val app = ServedApp()

    /** The user profile opened on user 7, its batches tab chosen; the served tabs give the student id and the tab's category. */
    private fun showTab(rows: String): UserProfileActivity {
        // studentId 9 later goes into the status change body, and the second tab's category 2 goes
        // into the data query.
        app.answer("GET/v2/profiles/users/tabs.json", """{"metaData": {"userId": 7, "studentId": 9, "type": 1},
            "tabs": [{"tabCategory": 1, "nameToShow": "Info"}, {"tabCategory": 2, "nameToShow": "Batches"}]}""")
        // The rows are spliced into the array, so an empty string gives no rows.
        app.answer("GET/v2/profiles/users/data.json", """{"data": {"responseData": [$rows]}}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java).putExtra(UserProfileActivity.EXTRA_USER_ID, "7")
        val host = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        // The screen makes two requests on opening; selecting the tab makes the third.
        waitFor { app.server.requests.size == 2 }
        host.findViewById<TabLayout>(R.id.tl_profile).getTabAt(1)!!.select()
        waitFor { app.server.requests.size == 3 }
        return host
    }

    @Test
    fun theStudentsBatchProgressIsShownAndABatchIsMarkedInactive() {
        app.answer("PATCH/v2/batches/student/changeStatus.json", """{"message": "Updated"}""")
        val host = showTab("""{"batchId": 3, "batchCode": "B123", "name": "Maths A", "courseName": "Algebra", "hasPermission": 1,
            "isActive": 1, "attendace": {"classesAttended": 3, "totalClasses": 4}}""")
        val list = host.findViewById<RecyclerView>(R.id.rv_batches)
        waitFor { list.adapter!!.itemCount == 1 }
        // Lays the list out by hand so its row is bound before its texts are read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        // 3/4 is classesAttended over totalClasses.
        assertTrue(visibleTexts(host).toString(), visibleTexts(host).containsAll(listOf("Maths A", "Algebra", "3/4")))
        assertEquals("/v2/profiles/users/data?userId=7&tabCategoryId=2", app.server.requests[2].path)

        // Opens the row's options; the dialog's second entry, at position 1, sends the status
        // change.
        list.getChildAt(0).findViewById<ImageView>(R.id.ivOptions).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        waitFor { app.server.requests.size == 5 }
        // batchCode comes from the row, studentId 9 from the tabs answer, and isActive 0 replaces
        // the row's 1.
        assertEquals("""{"batchCode":"B123","studentId":9,"isActive":0}""", app.server.requests[3].body)
        assertEquals("GET", app.server.requests[4].method)
    }

    @Test
    fun noBatchesShowTheEmptyState() {
        val host = showTab("")
        val noBatches = RuntimeEnvironment.getApplication().getString(R.string.no_batches)
        waitFor { visibleTexts(host).contains(noBatches) }

        assertTrue(visibleTexts(host).contains(noBatches))
    }
}
