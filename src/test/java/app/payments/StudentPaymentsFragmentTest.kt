/*
 * Checks the student payments fragment as a tutor sees it. answerFees serves a fee summary with a
 * chosen due instalment list. showTab adds the fragment to the bare Host activity with a tab of
 * category 4 for user 7. openInstalment finds an instalment by its visible name and clicks its row
 * to open the instalment sheet. Tests cover the amounts shown and a reminder sent for an active
 * due instalment, the refusal for an inactive one, the empty state, and the same records reached
 * through UserProfileActivity's third tab.
 */
package app.payments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.utils.AppConstants
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StudentPaymentsFragmentTest {

    /** A bare host giving the fragment a tab category (UserProfileActivity holds it in its payments tab). */
    class Host : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The container id is one past android.R.id.content, and showTab adds the fragment to
            // this same id, so the two must stay equal.
            setContentView(FrameLayout(this).apply { id = android.R.id.content + 1 })
        }
    }

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        // the tutor's view (the presenter's isBatchSelected()): names, record payment, reminders
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    private fun answerFees(due: String) {
        // The summary always has 3000 total, 1000 paid and 2000 unpaid. Only the due list changes,
        // spliced in as $due, so an empty string gives an empty array.
        app.answer("GET/v2/profiles/users/data.json", """{"data": {"responseData": {"summary": {"totalFees": 3000, "totalPaid": 1000, "totalUnpaid": 2000},
            "instalmentData": {"dueInstalments": [$due], "upcomingInstalments": [], "paidInstalments": []}}}}""")
    }

    private fun showTab(due: String): Host {
        answerFees(due)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The fragment is expected to request with this tab's category and the MetaData's userId,
        // giving userId=7&tabCategoryId=4 in the first request's path.
        val tab = Tab().apply { tabCategory = 4; nameToShow = "Payments" }
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content + 1, StudentPaymentsFragment.newInstance(MetaData().apply { userId = 7 }, tab)).commitNow()
        return host
    }

    private fun openInstalment(host: Host, name: String) {
        waitFor { visibleTexts(host).contains(name) }
        // Depth-first search from the window's decor view for the first TextView whose text equals
        // name; leaf views that don't match give null.
        fun find(view: View): View? = when {
            view is TextView && view.text == name -> view
            view is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        var row = find(host.window.decorView)!!
        // The matching text view need not be clickable itself, so the search climbs parents until
        // one has a click listener, taken as the instalment's row.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    private fun sendReminderFromSheet() {
        // The instalment sheet is the latest dialog, so openInstalment must have run first for
        // this lookup to find the button.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_send_reminder).performClick()
    }

    @Test
    fun theStudentsFeesAreShownAndADueInstalmentsReminderIsSent() {
        app.answer("GET/fees/record/12/instalment/34/reminder.json", """{"data": {}}""")
        val host = showTab("""{"id": 34, "userFeeId": 12, "transactionName": "Term 1 fee", "instalmentNumber": 1, "discountedAmount": 2000,
            "taxType": 1, "taxValue": 18, "dueDate": "2026-01-05T10:00:00.000Z", "isActive": 1, "student": {"name": "Asha"}}""")

        openInstalment(host, "Term 1 fee")
        // ₹2,000 and ₹1,000 are the served unpaid and paid totals, formatted with digit grouping.
        assertTrue(visibleTexts(host).containsAll(listOf("\u20B92,000", "\u20B91,000")))
        // The sheet's amount is 2000 plus 18 percent of it, 2000 + 360 = 2360, shown with two
        // decimals.
        assertEquals("\u20B92,360.00", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_amount).text.toString())
        assertEquals("/v2/profiles/users/data?userId=7&tabCategoryId=4", app.server.requests.first().path)

        sendReminderFromSheet()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The reminder path is built from the instalment's userFeeId 12 and id 34.
        assertEquals("/fees/record/12/instalment/34/reminder?tutorId=0", app.server.requests.last().path)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.reminder_sent_successfully), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anInactiveInstalmentSendsNoReminderAndNoInstalmentsShowTheEmptyState() {
        val host = showTab("""{"id": 35, "userFeeId": 12, "transactionName": "Term 2 fee", "dueDate": "2026-02-05T10:00:00.000Z",
            "isActive": 0, "student": {"name": "Asha"}}""")
        openInstalment(host, "Term 2 fee")
        sendReminderFromSheet()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.make_instalment_active_first), ShadowToast.getTextOfLatestToast())
        // Only the fees load went out: an inactive instalment shows make_instalment_active_first
        // without sending any reminder request.
        assertEquals(1, app.server.requests.size)

        // An empty due list, with the upcoming and paid lists also empty, is expected to show
        // empty_view with the no_payment_records text.
        val empty = showTab("")
        waitFor { empty.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
        assertTrue(visibleTexts(empty).contains(RuntimeEnvironment.getApplication().getString(R.string.no_payment_records)))
    }

    @Test
    fun theUserProfilesPaymentsTabShowsTheServedRecords() {
        answerFees("""{"id": 36, "userFeeId": 12, "transactionName": "Term 3 fee", "dueDate": "2026-03-05T10:00:00.000Z", "student": {"name": "Asha"}}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java).putExtra(UserProfileActivity.EXTRA_USER_ID, "7")
        app.answer("GET/v2/profiles/users/tabs.json", """{"tabs": [{"tabCategory": 1, "nameToShow": "Info"}, {"tabCategory": 2, "nameToShow": "Batches"},
            {"tabCategory": 3, "nameToShow": "Payments"}]}""")
        val screen = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        // The two requests are the tabs list and the first tab's data, and both must be in before
        // the Payments tab at index 2 is selected.
        waitFor { app.server.requests.size == 2 }

        screen.findViewById<TabLayout>(R.id.tl_profile).getTabAt(2)!!.select()
        waitFor { visibleTexts(screen).contains("Term 3 fee") }
        // the payments tab asks with its own category, not the info tab's
        assertEquals("/v2/profiles/users/data?userId=7&tabCategoryId=1", app.server.requests[1].path)
        assertEquals("/v2/profiles/users/data?userId=7&tabCategoryId=3", app.server.requests.last().path)
    }
}
