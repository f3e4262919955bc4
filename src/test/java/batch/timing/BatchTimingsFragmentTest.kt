/*
 * Opens a batch's timings screen the way a deeplink does: a SCREEN_BATCH_TIMINGS deeplink is
 * resolved through DeepLinkActivity, and the test builds the activity it starts. The tests then
 * work on the first day page. They delete a class from its popup menu, add and edit classes
 * through the class form launched for a result, and leave the load unanswered to see the empty
 * view. Each change is expected to reload the day, so the tests count requests to the sunday path
 * to tell when a reload has landed.
 */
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
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import co.valmera.app.ui.tutor.createclass.CreateClassActivity
import com.google.gson.JsonParser

@RunWith(RobolectricTestRunner::class)
class BatchTimingsFragmentTest {

    @get:Rule
    val app = ServedApp()

    /** The batch's timings (deeplink SCREEN_BATCH_TIMINGS, batch 5), on its first page: Sunday, day 1. */
    private fun showDay(): BatchTimingsActivity {
        // The router is built only to capture the intent it starts. The timings screen is then
        // built from that intent, so its extras come from the routing code rather than being
        // written by hand.
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java, DeeplinkRouter.resolveIntent(RuntimeEnvironment.getApplication(),
            DeeplinkModel().apply { screen = "SCREEN_BATCH_TIMINGS"; paramOne = "5" })).setup().get()
        val intent = shadowOf(router).nextStartedActivity
        return Robolectric.buildActivity(BatchTimingsActivity::class.java, intent).setup().get()
    }

    /**
     * Every load of the first page hits this exact path, so its count equals the number of loads
     * so far.
     */
    private val sunday = "/v2/batch/class/?batchId=5&day=1"

    @Test
    fun theClassesOfTheDayAreShownAndAClassIsDeleted() {
        app.answer("GET/v2/batch/class/.json", """{"data": {"timings": [{"classId": 21, "subjectName": "Physics", "facultyName": "Mr Rao",
            "start": "10:00", "end": "11:00"}]}}""")
        app.answer("DELETE/v2/batch/class/21.json", """{"message": "Deleted"}""")
        val host = showDay()
        // fragments[0] is taken as the day page that holds the timings list.
        val list = host.supportFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.rv_timings)
        waitFor { list.adapter!!.itemCount == 1 }
        // Measuring and laying out by hand creates the row views, so getChildAt(0) and
        // visibleTexts can see them.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        assertTrue(visibleTexts(host).toString(), visibleTexts(host).contains("Physics"))
        assertTrue(app.server.requests.map { it.path }.toString(), app.server.requests.any { it.path == sunday })

        // The row's options icon opens a popup menu, and choose fires the wanted item through the
        // shadow's recorded listener.
        list.getChildAt(0).findViewById<View>(R.id.iv_options).performClick()
        choose(R.string.delete)
        // A second load of the day marks that the delete finished and the page refreshed.
        waitFor { app.server.requests.count { it.path == sunday } == 2 }
        assertEquals(listOf("DELETE /v2/batch/class/21"), app.server.requests.filter { it.method == "DELETE" }.map { it.method + " " + it.path })
        assertEquals(2, app.server.requests.count { it.path == sunday })
    }

    /**
     * Finds the menu item with the given id in the latest popup and passes it to the listener the
     * popup was given, as a tap would.
     */
    private fun choose(option: Int) {
        val options = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(options).onMenuItemClickListener.onMenuItemClick(options.menu.findItem(option))
    }

    /** The class form that the day's page opened: the subject picked, the times given (start: kept when null), then saved. */
    private fun saveClassForm(host: Activity, subject: String, start: String?, end: String) {
        // The form was started for a result, so the shadow returns its intent. That intent builds
        // the form and later routes the result back.
        val opened = shadowOf(host).nextStartedActivityForResult
        // The class is read from the started intent, so the form is whichever activity the day
        // page chose to start.
        val form = Robolectric.buildActivity(Class.forName(opened.intent.component!!.className) as Class<CreateClassActivity>, opened.intent).setup().get()
        val subjects = form.findViewById<LinearLayout>(R.id.ll_subjects)
        // The subjects load asynchronously into one check box per served subject, two here.
        waitFor { subjects.childCount == 2 }
        (0 until 2).map { subjects.getChildAt(it) as CheckBox }.first { it.text == subject }.apply { if (!isChecked) performClick() }
        // A null start leaves the prefilled time untouched, which the edit case relies on to keep
        // 10:00.
        start?.let { form.findViewById<EditText>(R.id.et_start).setText(it) }
        form.findViewById<EditText>(R.id.et_end).setText(end)
        form.findViewById<View>(R.id.btn_save).performClick()
        waitFor { form.isFinishing }
        // The host and the form were built separately, so the form's result code is delivered to
        // the host by hand.
        shadowOf(host).receiveResult(opened.intent, shadowOf(form).resultCode, null)
    }

    @Test
    fun aClassIsAddedAndAnotherChangedAndTheDayLoadsAgain() {
        app.answer("GET/v2/batch/class/.json", """{"data": {"timings": [{"classId": 21, "subjectName": "Physics", "facultyName": "Mr Rao",
            "start": "10:00", "end": "11:00"}]}}""")
        // The two served subjects give the ids the bodies below expect: Physics is 3 and Maths is
        // 4.
        app.answer("GET/v2/batch/subjects.json", """{"data": [{"id": 3, "name": "Physics"}, {"id": 4, "name": "Maths"}]}""")
        app.answer("POST/v2/batch/class.json", """{"message": "Created"}""")
        app.answer("PATCH/v2/batch/class.json", """{"message": "Saved"}""")
        val host = showDay()
        val page = host.supportFragmentManager.fragments[0].requireView()
        val list = page.findViewById<RecyclerView>(R.id.rv_timings)
        waitFor { list.adapter!!.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        page.findViewById<View>(R.id.btn_add_class).performClick()
        saveClassForm(host, "Maths", "16:00", "17:00")
        // The test waits for the reload after the add before editing, so the list holds fresh
        // rows.
        waitFor { app.server.requests.count { it.path == sunday } == 2 }

        list.getChildAt(0).findViewById<View>(R.id.iv_options).performClick()
        choose(R.string.edit_option)
        // Editing row 0, class 21, changes only the end time, and passing null keeps the start
        // from the form.
        saveClassForm(host, "Physics", null, "11:30")
        waitFor { app.server.requests.count { it.path == sunday } == 3 }

        val sent = app.server.requests.filter { it.method != "GET" }
        assertEquals(listOf("POST", "PATCH"), sent.map { it.method })
        // Bodies are compared as parsed JSON, so field order doesn't matter. Maths maps to
        // subjectId 4, and day 1 comes from the first page.
        assertEquals(JsonParser.parseString("""{"batchId": 5, "day": 1, "subjectId": 4, "start": "16:00", "end": "17:00"}"""), JsonParser.parseString(sent[0].body))
        // The edit keeps classId 21 and the untouched start 10:00, and sends Physics as id 3 with
        // the new end 11:30.
        assertEquals(JsonParser.parseString("""{"classId": 21, "batchId": 5, "day": 1, "subjectId": 3, "start": "10:00", "end": "11:30"}"""),
            JsonParser.parseString(sent[1].body))
        // Three loads are expected: the first open, then one after the add and one after the edit.
        assertEquals(3, app.server.requests.count { it.path == sunday })
    }

    @Test
    fun aFailedLoadShowsTheEmptyViewAndTheServerMessage() {
        val host = showDay()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v2/batch/class/"))
        // On a failed load, the empty view is expected to be visible along with the toast.
        assertEquals(View.VISIBLE, host.supportFragmentManager.fragments[0].requireView().findViewById<View>(R.id.tv_empty).visibility)
    }
}
