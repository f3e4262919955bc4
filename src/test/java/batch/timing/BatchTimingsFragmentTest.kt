package batch.timing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import app.deeplink.DeeplinkRouter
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BatchTimingsFragmentTest {

    @get:Rule
    val app = ServedApp()

    /** The batch's timings (deeplink SCREEN_BATCH_TIMINGS, batch 5), on its first page: Sunday, day 1. */
    private fun showDay(): BatchTimingsActivity {
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java, DeeplinkRouter.resolveIntent(RuntimeEnvironment.getApplication(),
            DeeplinkModel().apply { screen = "SCREEN_BATCH_TIMINGS"; paramOne = "5" })).setup().get()
        val intent = shadowOf(router).nextStartedActivity
        return Robolectric.buildActivity(BatchTimingsActivity::class.java, intent).setup().get()
    }

    private val sunday = "/v2/batch/class/?batchId=5&day=1"

    @Test
    fun theClassesOfTheDayAreShownAndAClassIsDeleted() {
        app.answer("GET/v2/batch/class/.json", """{"data": {"timings": [{"classId": 21, "subjectName": "Physics", "facultyName": "Mr Rao",
            "start": "10:00", "end": "11:00"}]}}""")
        app.answer("DELETE/v2/batch/class/21.json", """{"message": "Deleted"}""")
        val host = showDay()
        val list = host.supportFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.rv_timings)
        waitFor { list.adapter!!.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        assertTrue(visibleTexts(host).toString(), visibleTexts(host).contains("Physics"))
        assertTrue(app.server.requests.map { it.path }.toString(), app.server.requests.any { it.path == sunday })

        list.getChildAt(0).findViewById<View>(R.id.iv_options).performClick()
        waitFor { app.server.requests.count { it.path == sunday } == 2 }
        assertEquals(listOf("DELETE /v2/batch/class/21"), app.server.requests.filter { it.method == "DELETE" }.map { it.method + " " + it.path })
        assertEquals(2, app.server.requests.count { it.path == sunday })
    }

    @Test
    fun aFailedLoadShowsTheEmptyViewAndTheServerMessage() {
        val host = showDay()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v2/batch/class/"))
        assertEquals(View.VISIBLE, host.supportFragmentManager.fragments[0].requireView().findViewById<View>(R.id.tv_empty).visibility)
    }
}
