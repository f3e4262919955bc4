/*
 * Drives the course editor for course 31 and then the sub-category picker it opens. On start the
 * editor asks for three things: the course, the GST config and the top-level categories. The test
 * waits for the two replies that fill lists before it checks any text. Clicking a category opens
 * MultiItemSelectActivity, which asks for that category's children; the category-list answer is
 * swapped before the click so the picker gets sub-categories. The picker's filtered pick comes
 * back as a result intent, which the test hands to the editor.
 */
package co.valmera.app.ui.common.videostore.editCourse

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ui.common.videostore.editCourse.subcategorySelection.MultiItemSelectActivity
import co.valmera.app.deeplinkIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The course editor, opened by the SCREEN_COURSE_EDIT deeplink, and the sub-category picker it opens. */
@RunWith(RobolectricTestRunner::class)
class EditCourseActivityTest {

    @get:Rule
    val app = ServedApp()

    /**
     * Lays out before each lookup, since a row that was never laid out has no view holder and the
     * !! would throw.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 1000, 1000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theCourseItsGstOptionsAndCategoriesAreShownAndACategorysSubCategoriesArePicked() {
        app.answer("GET/v2/course/31.json", """{"data": {"name": "Algebra", "price": 500}}""")
        app.answer("GET/v2/course/config/get.json", """{"data": {"gstOptionValue": [{"value": 5}, {"value": 18}]}}""")
        app.answer("GET/v2/course/categoryList/get.json", """{"data": {"categories": [{"id": 4, "name": "Science"}]}}""")

        val screen = Robolectric.buildActivity(EditCourseActivity::class.java, deeplinkIntent("SCREEN_COURSE_EDIT", "31")).setup().get()
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        val categories = screen.findViewById<RecyclerView>(R.id.rv_categories)
        // The categories and the GST text fill from separate replies, so waiting on only one could
        // check the other too early.
        waitFor { categories.adapter!!.itemCount == 1 && text(R.id.tv_gst_options).isNotEmpty() }

        assertEquals("Algebra", text(R.id.tv_course_name))
        assertTrue(text(R.id.tv_course_price), text(R.id.tv_course_price).contains("500"))
        // The GST values 5 and 18 are joined as "GST: 5%, 18%".
        assertEquals("GST: 5%, 18%", text(R.id.tv_gst_options))
        assertTrue(app.server.requests.any { it.path.startsWith("/v2/course/categoryList/get?level=0") })
        val science = categories.row(0)
        assertEquals("Science", science.findViewById<TextView>(R.id.tv_name).text.toString())

        // Registering the same key again replaces the earlier answer, so the picker's request gets
        // Physics and Chemistry instead of Science.
        app.answer("GET/v2/course/categoryList/get.json", """{"data": {"categories": [{"id": 9, "name": "Physics"}, {"id": 10, "name": "Chemistry"}]}}""")
        science.performClick()
        val pick = shadowOf(screen).nextStartedActivity
        assertEquals(MultiItemSelectActivity::class.java.name, pick.component!!.className)
        val picker = Robolectric.buildActivity(MultiItemSelectActivity::class.java, pick).setup().get()
        val items = picker.findViewById<RecyclerView>(R.id.rv_items)
        waitFor { items.adapter?.itemCount == 2 }
        // level=1 with categoryId=4 is the child request for Science, whose id was 4.
        assertTrue(app.server.requests.last().path, app.server.requests.last().path.contains("level=1&categoryId=4"))

        // "chem" narrows the two items to Chemistry, so the filter ignores case.
        picker.findViewById<EditText>(R.id.et_search).setText("chem")
        assertEquals(1, items.adapter!!.itemCount)
        // Picks Chemistry, whose id is 10.
        items.row(0).performClick()
        // A search that matches nothing shows the empty view; the earlier pick survives it,
        // because the result still carries 10.
        picker.findViewById<EditText>(R.id.et_search).setText("nothing like it")
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.tv_empty).visibility)
        picker.findViewById<View>(R.id.btn_done).performClick()

        assertEquals(arrayListOf("10"), shadowOf(picker).resultIntent.getStringArrayListExtra("PARAM_SELECTED_IDS"))
        shadowOf(screen).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The number of picked ids, one here, fills the editor's sub-category text.
        assertEquals("1 sub-categories picked", text(R.id.tv_sub_categories))
    }
}
