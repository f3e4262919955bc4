package batch.timing

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ui.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BatchTimingsFragmentTest {

    /** The batch's class timings screen whose day pages hold this fragment. */
    class Host : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = android.R.id.content + 1 })
        }
    }

    @get:Rule
    val app = ServedApp()

    private fun showDay(): Host {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content + 1, BatchTimingsFragment.newInstance(5, 2)).commitNow()
        return host
    }

    @Test
    fun theClassesOfTheDayAreShownAndAClassIsDeleted() {
        app.answer("GET/v2/batch/class/.json", """{"data": {"timings": [{"classId": 21, "subjectName": "Physics", "facultyName": "Mr Rao",
            "start": "10:00", "end": "11:00"}]}}""")
        app.answer("DELETE/v2/batch/class/21.json", """{"message": "Deleted"}""")
        val host = showDay()
        val list = host.findViewById<RecyclerView>(R.id.rv_timings)
        waitFor { list.adapter!!.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        assertTrue(visibleTexts(host).toString(), visibleTexts(host).contains("Physics"))
        assertEquals("/v2/batch/class/?batchId=5&day=2", app.server.requests[0].path)

        list.getChildAt(0).findViewById<View>(R.id.iv_options).performClick()
        waitFor { app.server.requests.size == 3 }
        assertEquals("DELETE /v2/batch/class/21", app.server.requests[1].let { it.method + " " + it.path })
        assertEquals("GET", app.server.requests[2].method)
    }

    @Test
    fun aFailedLoadShowsTheEmptyViewAndTheServerMessage() {
        val host = showDay()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v2/batch/class/"))
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.tv_empty).visibility)
    }
}
