/*
 * Checks batch creation and batch editing, each reached through a deep link whose parameter is the
 * batch code. Creation loads the teachers for that code and the course list, shows one checkbox
 * per entry, and posts the filled form under the code. Editing loads the batch overview, prefills
 * the name and sends a patch. save clicks the next button, waits for the screen to finish and
 * returns the last non-GET request as method, path and body. The tests split that string at the
 * brace to compare the route and the JSON separately.
 */
package co.valmera.app.ui.tutor.createbatch

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.openByDeeplink
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CreateBatchActivityTest {

    @get:Rule
    val app = ServedApp()

    /**
     * Every child of the given layout is cast to CheckBox, so any other kind of child makes the
     * cast throw.
     */
    private fun choices(screen: Activity, list: Int): List<CheckBox> {
        val layout = screen.findViewById<LinearLayout>(list)
        return (0 until layout.childCount).map { layout.getChildAt(it) as CheckBox }
    }

    private fun save(screen: Activity): String {
        screen.findViewById<View>(R.id.btn_next).performClick()
        waitFor { screen.isFinishing }
        // The loads are GETs, so the last other request is the save itself. The result reads like
        // "POST /path {json}".
        return app.server.requests.last { it.method != "GET" }.let { it.method + " " + it.path + " " + it.body }
    }

    @Test
    fun theBatchFilledInIsCreatedUnderItsCodeAndOpened() {
        // Teachers are served as co-owners for the new code, with ids 8 and 9 behind the shown
        // names.
        app.answer("GET/v2/batch/coowner/NEW42.json", """{"data": [{"id": 8, "name": "Asha"}, {"id": 9, "name": "Ravi"}]}""")
        app.answer("GET/v2/batch/courses.json", """{"data": [{"id": 3, "name": "Physics"}]}""")
        app.answer("POST/v2/batches/create/NEW42.json", """{"message": "Created"}""")
        val screen = openByDeeplink<CreateBatchActivity>("SCREEN_CREATE_BATCH", "NEW42")
        // Courses arrive by their own request, so the wait is for them, and the teachers are
        // asserted only afterwards.
        waitFor { choices(screen, R.id.ll_courses).isNotEmpty() }
        assertEquals(listOf("Asha", "Ravi"), choices(screen, R.id.ll_teachers).map { it.text.toString() })

        screen.findViewById<EditText>(R.id.et_batch_name).setText("Evening Physics")
        // Ticking the second teacher and the only course should yield coOwnerIds [9] and courseIds
        // [3].
        choices(screen, R.id.ll_teachers)[1].performClick()
        choices(screen, R.id.ll_courses)[0].performClick()
        screen.findViewById<View>(R.id.tv_start_date).performClick()
        // The start-date field opens a date dialog. Month index 0 with day 15 must be sent as
        // startDate in the form yyyy-01-15.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2027, 0, 15)
        // Calling onClick with the positive button runs the dialog's date-set callback, just as
        // tapping OK would.
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE)
        val sent = save(screen)

        // substringBeforeLast(" {") strips the body, leaving the method and path. The request path
        // has no .json suffix, although the answer key does.
        assertEquals("POST /v2/batches/create/NEW42", sent.substringBeforeLast(" {"))
        assertEquals(JsonParser.parseString("""{"name": "Evening Physics", "coOwnerIds": [9], "courseIds": [3], "startDate": "2027-01-15"}"""),
            JsonParser.parseString(sent.substring(sent.indexOf('{'))))
        // After a create, the details screen for the same code must be started.
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(BatchDetailsActivity::class.java.name, opened.component?.className)
        assertEquals("NEW42", opened.getStringExtra("PARAM_BATCH_CODE"))
    }

    @Test
    fun theBatchLoadedIsEditedUnderItsCode() {
        // The overview supplies the name the edit form is prefilled with.
        app.answer("GET/v2/batches/B7X/overview.json", """{"data": {"batchId": 7, "name": "Morning"}}""")
        app.answer("GET/v2/batch/coowner/B7X.json", """{"data": []}""")
        app.answer("GET/v2/batch/courses.json", """{"data": []}""")
        app.answer("PATCH/v2/batches/B7X/edit.json", """{"message": "Saved"}""")
        val screen = openByDeeplink<UpdateBatchActivity>("SCREEN_UPDATE_BATCH", "B7X")
        val name = screen.findViewById<EditText>(R.id.et_batch_name)
        waitFor { name.text.toString() == "Morning" }

        name.setText("Morning Maths")
        val sent = save(screen)

        assertEquals("PATCH /v2/batches/B7X/edit", sent.substringBeforeLast(" {"))
        // The patch body must hold the name alone.
        assertEquals(JsonParser.parseString("""{"name": "Morning Maths"}"""),
            JsonParser.parseString(sent.substring(sent.indexOf('{'))))
    }
}
