package co.valmera.app.ui.common.videostore.batchdetail.faculties

import android.widget.CheckBox
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.deeplinkIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A course's faculties, opened by the SCREEN_STORE_FACULTIES deeplink. */
@RunWith(RobolectricTestRunner::class)
class StoreFacultiesActivityTest {

    @get:Rule
    val app = ServedApp()

    @Test
    fun theFacultiesAreShownByStateAndTheChangedStatesSaved() {
        app.answer("GET/v2/course/coowner/5.json",
            """{"data": {"faculties": {"facultiesInfo": [{"id": 1, "name": "Meena", "active": 1}, {"id": 2, "name": "Ravi", "active": 0}]}}}""")
        app.answer("PUT/v2/course/coowner/5.json", """{"message": "Faculties updated"}""")

        val screen = Robolectric.buildActivity(StoreFacultiesActivity::class.java, deeplinkIntent("SCREEN_STORE_FACULTIES", "5")).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.rv_faculties)
        waitFor { rows.adapter?.itemCount == 2 }
        rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        fun row(position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView

        assertTrue(app.server.requests.single().path.startsWith("/v2/course/coowner/5?limit=20&offset=0"))
        assertEquals("Meena", row(0).findViewById<TextView>(R.id.tv_selectable_name).text.toString())
        assertTrue(row(0).findViewById<CheckBox>(R.id.cb_selectable).isChecked)
        row(0).performClick()
        row(1).performClick()
        screen.findViewById<View>(R.id.btn_save).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("""{"userIds":[{"id":1,"active":0},{"id":2,"active":1}]}""", app.server.requests.last().body)
        assertEquals("Faculties updated", ShadowToast.getTextOfLatestToast())
    }
}
