/*
 * Robolectric tests that open the home activity with a single served Batches tab and drive it as a
 * user would. batchesTab serves one batch and waits until its row is laid out. One test taps the
 * row and reads the started activity; the other opens the batch code dialog, types a code, and
 * checks the join request and its toast.
 */
package app.batches

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.roadblock.BatchCodeDialog
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The home's Batches tab (StudentBatchesFragment): the user's batches, a tap on one, and joining a batch by its code. */
@RunWith(RobolectricTestRunner::class)
class StudentBatchesFragmentTest {

    @get:Rule
    val app = ServedApp()

    /**
     * The answer is registered before the activity is built, so the tab's first load finds it.
     */
    private fun batchesTab(): HomeActivity {
        app.answer("GET/v2/batches/details.json", """{"data": {"batchList": [{"batchCode": "AB12", "name": "Morning Maths"}], "totalBatchesCount": 1}}""")
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .putExtra(HomeActivity.EXTRA_TABS, """{"data": {"tabs": [{"name": "Batches", "type": "BATCHES"}]}}""")).setup().get()
        waitFor {
            // Each pass lays the list out by hand, since rows are only bound during layout; the ?.
            // covers a list that is not inflated yet.
            home.findViewById<RecyclerView>(R.id.rv_batches)?.apply { measure(0, 0); layout(0, 0, 1000, 3000) }
            visibleTexts(home).contains("Morning Maths")
        }
        return home
    }

    /** Taps [view] as a finger would: the click goes to the nearest clickable view that holds it. */
    private fun tap(view: View) {
        var v: View? = view
        // Climbs parents until it reaches a clickable view; the !! then fails if there is none.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    @Test
    fun theUsersBatchesShowAndATapOnOneOpensIt() {
        val home = batchesTab()

        val request = app.server.requests.single { it.path.startsWith("/v2/batches/details") }
        assertTrue(request.path, request.path.contains("offset=0") && request.path.contains("sortBy=createdAt"))
        val list = home.findViewById<RecyclerView>(R.id.rv_batches)
        // tap sends the click to the nearest clickable ancestor of the name text.
        tap(list.getChildAt(0).findViewById<TextView>(R.id.tv_batch_name))
        val next = shadowOf(home).nextStartedActivity
        assertEquals(StudentBatchDetailsActivity::class.java.name, next.component!!.className)
        // AB12 is the batchCode of the served row.
        assertEquals("AB12", next.getStringExtra("PARAM_BATCH_CODE"))
    }

    @Test
    fun aBatchCodeEnteredInItsDialogAsksToJoinTheBatch() {
        // The code typed as AB12 is requested under lowercase ab12, so the answer is keyed that
        // way.
        app.answer("POST/students/batches/ab12/requests.json", """{"message": "Request sent to the tutor"}""")
        val home = batchesTab()

        tap(home.findViewById<View>(R.id.lerror7).let { (it as android.view.ViewGroup).getChildAt(0) })
        // The dialog is looked up in the child managers of the home's fragments, which is where it
        // is shown.
        waitFor { home.supportFragmentManager.fragments.any { f -> f.childFragmentManager.findFragmentByTag(BatchCodeDialog.TAG) != null } }
        val dialog = home.supportFragmentManager.fragments.firstNotNullOf { f -> f.childFragmentManager.findFragmentByTag(BatchCodeDialog.TAG) } as BatchCodeDialog
        val alert = dialog.dialog as AlertDialog
        findEdit(alert.window!!.decorView)!!.setText("AB12")
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Request sent to the tutor", ShadowToast.getTextOfLatestToast())
        assertEquals("token-1", app.server.requests.single { it.path.startsWith("/students/batches/ab12/requests") }.headers["x-access-token"])
    }

    /**
     * Searches depth first, in child order, and returns the first EditText found, or null when the
     * tree has none.
     */
    private fun findEdit(view: View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEdit(view.getChildAt(it)) }
        else -> null
    }
}
