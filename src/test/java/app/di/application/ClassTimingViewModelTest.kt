/*
 * Reaches ClassTimingsActivity the way a deep link does. DeeplinkRouter turns a
 * SCREEN_BATCH_CLASSES model into an Intent for DeepLinkActivity, which starts the classes screen,
 * and the test builds that screen from the recorded Intent. The first test checks the
 * attendance-tab query built from the batch and date parameters. It then deletes the one class
 * through its options menu and confirmation dialog and expects the list to be reloaded with the
 * same query. The second test answers nothing and expects the failure toast with the empty view
 * shown.
 */
package app.di.application

import android.app.AlertDialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DeeplinkRouter
import batch.timing.ClassTimingsActivity
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ClassTimingViewModelTest {

    @get:Rule
    val app = ServedApp()

    /** The classes of batch 5 on 2026-12-01 (deeplink SCREEN_BATCH_CLASSES), loaded by ClassTimingViewModel. */
    private fun classesOfTheDay(): ClassTimingsActivity {
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java, DeeplinkRouter.resolveIntent(RuntimeEnvironment.getApplication(),
            DeeplinkModel().apply { screen = "SCREEN_BATCH_CLASSES"; paramOne = "5"; paramTwo = "2026-12-01" })).setup().get()
        // Robolectric only records the started Intent, so the classes screen is built here from
        // it, with the extras DeepLinkActivity put there.
        return Robolectric.buildActivity(ClassTimingsActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
    }

    @Test
    fun theClassesOfTheSelectedDateAreShownAndOneIsDeleted() {
        app.answer("GET/v2/attendance/tab/5.json", """{"data": {"timings": [{"classId": 21, "subjectName": "Physics", "start": "10:00", "end": "11:00"}]}}""")
        app.answer("DELETE/v2/batch/class/21.json", """{"message": "Deleted"}""")

        val screen = classesOfTheDay()
        val list = screen.findViewById<RecyclerView>(R.id.rv_timings)
        // Without a size the RecyclerView creates no child views. Each check therefore measures
        // and lays it out again until the answer is bound and the subject name is visible.
        waitFor { list.apply { measure(0, 0); layout(0, 0, 1000, 2000) }; visibleTexts(screen).contains("Physics") }
        // Batch 5 from paramOne goes in the path and paramTwo becomes attDate. The rest of the
        // query is fixed: myClasses=0, limit 50, offset 0 and an empty search.
        assertEquals("/v2/attendance/tab/5?attDate=2026-12-01&myClasses=0&limit=50&offset=0&search=", app.server.requests[0].path)

        list.getChildAt(0).findViewById<View>(R.id.iv_options).performClick()
        // The options tap opens a confirmation dialog, and its positive button is what sends the
        // delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Three requests are expected in order: the first load, the delete of class 21 taken from
        // classId, and a reload after the delete.
        waitFor { app.server.requests.size == 3 }
        assertEquals("DELETE /v2/batch/class/21", app.server.requests[1].let { it.method + " " + it.path })
        // The reload must ask for exactly what the first load asked, so the same day and page are
        // shown again.
        assertEquals(app.server.requests[0].path, app.server.requests[2].path)
    }

    @Test
    fun aFailedLoadShowsTheServerMessageAndTheEmptyView() {
        val screen = classesOfTheDay()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().toString(), ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v2/attendance/tab/5"))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_empty).visibility)
    }
}
