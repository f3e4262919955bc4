/*
 * Covers the enquiry details screen for a logged-in tutor, reached the way a tutor reaches it: a
 * deep link opens the enquiry list, and its single served row is tapped. The tests then drive the
 * screen's actions against canned answers. These include changing the status, adding the lead to a
 * batch, following the history and edit links, planning and closing follow-up activities, and
 * failures on load and delete. Dialogs are fetched as ShadowDialog's latest dialog and confirmed
 * with their positive button. The looper is idled wherever one dialog opens the next.
 */
package co.valmera.app.ui.tutor.enquiry.details

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DeeplinkRouter
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.enquiry.Enquiry
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryActivity
import co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryActivity
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonParser
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EnquiryDetailsActivityTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        // Login mode and the tutor type are set before each test, ahead of building any screen, so
        // every screen sees a logged-in tutor.
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    /**
     * Sizes the RecyclerView so it creates child views; until this runs, childCount stays 0.
     */
    private fun layout(list: RecyclerView) { list.measure(0, 0); list.layout(0, 0, 1000, 1000) }

    /** A home card or push names the enquiries screen; the tutor taps the served enquiry. */
    private fun openFirstEnquiry(): Activity {
        // A single enquiry with id 5, so every later path uses 5. The only status has the value
        // won and the display name Converted.
        app.answer("GET/v2/enquiries.json", """{"data": [{"id": 5, "name": "Ravi", "mobile": "9000000001", "subject": "Maths"}],
            "statuses": [{"name": "Converted", "value": "won", "colorCode": "#00AA00"}]}""")
        val from = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java,
            DeeplinkRouter.resolveIntent(from, DeeplinkModel().apply { screen = "SCREEN_ENQUIRIES" })).setup().get()
        val enquiries = Robolectric.buildActivity(EnquiriesActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        val list = enquiries.findViewById<RecyclerView>(R.id.rv_enquiries)
        // Layout is repeated inside the wait because rows can only appear once the data has
        // arrived.
        waitFor { layout(list); list.childCount == 1 }
        // The list row shows the name in the platform's text1 view.
        assertEquals("Ravi", list.getChildAt(0).findViewById<TextView>(android.R.id.text1).text)
        list.getChildAt(0).performClick()
        // Robolectric only records the start, so the details screen is built from the intent the
        // list issued.
        return Robolectric.buildActivity(EnquiryDetailsActivity::class.java, shadowOf(enquiries).nextStartedActivity).setup().get()
    }

    @Test
    fun tutorOpensAnEnquiryChangesItsStatusAndAddsTheLeadAsAStudent() {
        // The paths differ by prefix: activities are read under /v2, while changes go to
        // /enquiries without it.
        app.answer("GET/v2/enquiries/5/activities.json", """{"data": [{"type": "CALL", "time": "2026-12-14 10:00:00"}]}""")
        app.answer("PATCH/enquiries/5.json", """{"message": "ok"}""")
        app.answer("GET/tutors/batches.json", """{"data": [{"batchCode": "B1", "name": "Morning"}, {"batchCode": "B2", "name": "Evening"}]}""")
        app.answer("POST/batches/students/multiple.json", """{"message": "ok"}""")

        val screen = openFirstEnquiry()
        val activities = screen.findViewById<LinearLayout>(R.id.ll_activities)
        waitFor { activities.childCount == 1 }
        // Each activity is a single TextView joining the type and the time with a space.
        assertEquals("CALL 2026-12-14 10:00:00", (activities.getChildAt(0) as TextView).text)
        assertTrue(app.server.requests.any { it.path.startsWith("/v2/enquiries/5/activities") })

        val list = screen.findViewById<RecyclerView>(R.id.rv_status)
        layout(list)
        // Tapping the first status option must PATCH its value, won, while the shown status
        // becomes its name, Converted.
        list.getChildAt(0).findViewById<View>(R.id.ll_option).performClick()
        waitFor { screen.findViewById<TextView>(R.id.tv_status).text == "Converted" }
        assertEquals("""{"status":"won"}""", app.server.requests.single { it.method == "PATCH" }.body)
        // The status change also sets RESULT_OK on the details screen.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        screen.findViewById<View>(R.id.tv_add_student).performClick()
        // The batch picker appears only after the batches load, so its dialog is awaited.
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // performItemClick needs a row view, so one is made from the adapter for position 1, the
        // Evening batch.
        picker.listView.performItemClick(picker.listView.adapter.getView(1, null, picker.listView), 1, 1L)
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { app.server.requests.any { it.method == "POST" } }
        // The add call carries the lead's name, the enquiry id as a number, and the picked batch
        // code B2 in batchCodeColl.
        val added = JsonParser.parseString(app.server.requests.single { it.method == "POST" }.body).asJsonObject
        assertEquals("Ravi", added["name"].asString)
        assertEquals(5, added["enquiryId"].asInt)
        assertEquals("[\"B2\"]", added["batchCodeColl"].toString())

        screen.findViewById<View>(R.id.tv_history).performClick()
        assertEquals(EnquiryHistoryActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        screen.findViewById<View>(R.id.tv_edit).performClick()
        val edit = shadowOf(screen).nextStartedActivity
        assertEquals(EditEnquiryActivity::class.java.name, edit.component!!.className)
        // The edit screen receives the whole enquiry as a Parcelable under param_enquiry, and its
        // mobile shows it is the tapped enquiry.
        assertEquals("9000000001", edit.getParcelableExtra<Enquiry>("param_enquiry")!!.mobile)
    }

    @Test
    fun tutorPlansAFollowUpButNotInThePastAndClosesOne() {
        // This activity has id 31, which the close call puts in its path.
        app.answer("GET/v2/enquiries/5/activities.json", """{"data": [{"id": 31, "type": "CALL", "time": "2026-12-14 10:00:00"}]}""")
        app.answer("POST/enquiries/5/activities.json", """{"message": "ok"}""")
        app.answer("PATCH/enquiries/5/activities/31.json", """{"message": "ok"}""")
        val screen = openFirstEnquiry()
        val activities = screen.findViewById<LinearLayout>(R.id.ll_activities)
        waitFor { activities.childCount == 1 }
        // Counts activity loads. The first happens on open, each accepted plan or close adds one,
        // and the refused plan adds none.
        val loads = { app.server.requests.count { it.path.startsWith("/v2/enquiries/5/activities") } }

        // Runs three chained dialogs: a type form, then a date picker, then a time picker. Each
        // opens from the previous one's confirmation, so the looper is idled before the latest
        // dialog is taken.
        fun plan(type: String, year: Int, hour: Int, minute: Int) {
            screen.findViewById<View>(R.id.tv_add_activity).performClick()
            val form = ShadowDialog.getLatestDialog() as AlertDialog
            (form.findViewById<FrameLayout>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as EditText).setText(type)
            form.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
            val date = ShadowDialog.getLatestDialog() as DatePickerDialog
            // Month index 0 and day 15 are fixed; only the year, hour and minute vary between
            // calls.
            date.updateDate(year, 0, 15)
            date.onClick(date, DialogInterface.BUTTON_POSITIVE)
            ShadowLooper.idleMainLooper()
            val time = ShadowDialog.getLatestDialog() as TimePickerDialog
            time.updateTime(hour, minute)
            time.onClick(time, DialogInterface.BUTTON_POSITIVE)
        }

        // A past year at midnight must be refused with a toast and must produce no POST.
        plan("VISIT", 2020, 0, 0)
        assertEquals("Select a time after the current time", ShadowToast.getTextOfLatestToast())
        // Next year, month 0, day 15 at 10:30 lies in the future and must be sent as year-01-15
        // 10:30:00.
        val nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1
        plan("VISIT", nextYear, 10, 30)
        waitFor { loads() == 2 }
        val planned = app.server.requests.single { it.method == "POST" }
        assertEquals("/enquiries/5/activities", planned.path)
        // Both sides are parsed, so the key order in the body does not matter.
        assertEquals(JsonParser.parseString("""{"type": "VISIT", "time": "$nextYear-01-15 10:30:00"}"""), JsonParser.parseString(planned.body))

        // Tapping the loaded activity asks for confirmation, and accepting it closes the activity.
        activities.getChildAt(0).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { loads() == 3 }
        val closed = app.server.requests.single { it.method == "PATCH" }
        assertEquals("/enquiries/5/activities/31", closed.path)
        // Closing patches activity 31 with the status completed.
        assertEquals("""{"status":"completed"}""", closed.body)
    }

    @Test
    fun failedLoadAndDeleteAreShown() {
        // No activities answer is registered, so the load fails with a text that starts with "No
        // answer for".
        val screen = openFirstEnquiry()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v2/enquiries/5/activities"))

        // Delete has no answer either, so the screen must show the failure and stay open.
        screen.findViewById<View>(R.id.tv_delete).performClick()
        waitFor { ShadowToast.getTextOfLatestToast().startsWith("No answer for DELETE") }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for DELETE /enquiries/5"))
        assertEquals(false, screen.isFinishing)
    }
}
