package app.batches2

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.ui.base.BaseActivity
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

    /** The student's profile screen whose batches tab holds this fragment (absent from the tree). */
    class Host : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = android.R.id.content + 1 })
        }
    }

    @get:Rule
    val app = ServedApp()

    private fun showTab(rows: String): Host {
        app.answer("GET/v2/profiles/users/data.json", """{"data": {"responseData": [$rows]}}""")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content + 1,
            StudentBatchFragment.newInstance(MetaData().apply { userId = 7; studentId = 9 }, Tab().apply { tabCategory = 2 })).commitNow()
        return host
    }

    @Test
    fun theStudentsBatchProgressIsShownAndABatchIsMarkedInactive() {
        app.answer("PATCH/v2/batches/student/changeStatus.json", """{"message": "Updated"}""")
        val host = showTab("""{"batchId": 3, "batchCode": "B123", "name": "Maths A", "courseName": "Algebra", "hasPermission": 1,
            "isActive": 1, "attendace": {"classesAttended": 3, "totalClasses": 4}}""")
        val list = host.findViewById<RecyclerView>(R.id.rv_batches)
        waitFor { list.adapter!!.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        assertTrue(visibleTexts(host).toString(), visibleTexts(host).containsAll(listOf("Maths A", "Algebra", "3/4")))
        assertEquals("/v2/profiles/users/data?userId=7&tabCategoryId=2", app.server.requests[0].path)

        list.getChildAt(0).findViewById<ImageView>(R.id.ivOptions).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        waitFor { app.server.requests.size == 3 }
        assertEquals("""{"batchCode":"B123","studentId":9,"isActive":0}""", app.server.requests[1].body)
        assertEquals("GET", app.server.requests[2].method)
    }

    @Test
    fun noBatchesShowTheEmptyState() {
        val host = showTab("")
        waitFor { visibleTexts(host).isNotEmpty() }

        assertEquals(listOf(RuntimeEnvironment.getApplication().getString(R.string.no_batches)), visibleTexts(host))
    }
}
