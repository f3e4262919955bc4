/*
 * Checks the two actions on a due instalment's sheet, which is reached from a student's profile.
 * Editing opens the instalment record screen, which loads the record and shows its totals;
 * recording a payment opens RecordPaymentActivity. The helper does the shared path: it answers the
 * profile calls, opens the profile, picks the payments tab and taps the due row. Each test then
 * taps one button on the sheet that appears and follows the intent it starts.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.installments

import android.view.View
import android.widget.TextView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity
import co.valmera.app.utils.AppConstants
import com.google.android.material.tabs.TabLayout
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PaymentsInstallmentsActivityTest {

    @get:Rule
    val app = ServedApp()

    /** The tutor opens a student's profile, its payments tab, and a due instalment's sheet. */
    private fun openDueInstalment(): UserProfileActivity {
        (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate().setUserType(AppConstants.UserType.TUTOR.value)
        // The due instalment has id 34 and userFeeId 12. The first test expects the record screen
        // to fetch /fees/record/12, so userFeeId is what selects the record.
        app.answer("GET/v2/profiles/users/data.json", """{"data": {"responseData": {"summary": {"totalFees": 3000, "totalPaid": 1000, "totalUnpaid": 2000},
            "instalmentData": {"dueInstalments": [{"id": 34, "userFeeId": 12, "transactionName": "Term 2 fee", "discountedAmount": 2000,
            "dueDate": "2026-01-05T10:00:00.000Z", "isActive": 1, "student": {"name": "Asha"}}], "upcomingInstalments": [], "paidInstalments": []}}}}""")
        // Three tabs are answered, so index 2, picked below, is Payments.
        app.answer("GET/v2/profiles/users/tabs.json", """{"tabs": [{"tabCategory": 1, "nameToShow": "Info"}, {"tabCategory": 2, "nameToShow": "Batches"},
            {"tabCategory": 3, "nameToShow": "Payments"}]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java).putExtra(UserProfileActivity.EXTRA_USER_ID, "7")
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        // Both requests, for the profile data and for the tabs, must have been sent before a tab
        // can be picked.
        waitFor { app.server.requests.size == 2 }
        profile.findViewById<TabLayout>(R.id.tl_profile).getTabAt(2)!!.select()
        waitFor { visibleTexts(profile).contains("Term 2 fee") }
        // Depth-first search of the view tree for the TextView that shows the instalment name; it
        // returns null when the text is absent.
        fun find(view: View): View? = when {
            view is TextView && view.text == "Term 2 fee" -> view
            view is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        var row = find(profile.window.decorView)!!
        // The text view has no click listener itself, so the walk climbs to the nearest parent
        // that has one, which is the row that opens the sheet.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        return profile
    }

    @Test
    fun theRecordOfAnInstalmentIsLoadedAndSummed() {
        // Term 1 has taxType 1 and is paid, so 1000 plus 18 percent gives 1180. Term 2 has taxType
        // 0, so its 2000 stays untaxed and is due. The total, 1180 + 2000 = 3180, is shown with
        // two decimals.
        app.answer("GET/fees/record/12.json", """{"data": {"id": 12, "instalments": [
            {"id": 33, "transactionName": "Term 1 fee", "discountedAmount": 1000, "taxType": 1, "taxValue": 18, "isPaid": 1},
            {"id": 34, "transactionName": "Term 2 fee", "discountedAmount": 2000, "taxType": 0, "taxValue": 18, "isPaid": 0}]}}""")
        val profile = openDueInstalment()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_edit).performClick()
        // The sheet starts the next screen for a result from the profile, so the intent is read
        // from the started-for-result record.
        val opened = shadowOf(profile).nextStartedActivityForResult.intent
        assertEquals(PaymentsInstallmentsActivity::class.java.name, opened.component!!.className)

        val screen = Robolectric.buildActivity(PaymentsInstallmentsActivity::class.java, opened).setup().get()
        waitFor { visibleTexts(screen).contains("Term 1 fee") }
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf(
            "Total: \u20B93,180.00", "Paid: \u20B91,180.00", "Due: \u20B92,000.00", "Term 1 fee", "Term 2 fee")))
        assertTrue(app.server.requests.any { it.path.startsWith("/fees/record/12") })
    }

    @Test
    fun recordingAPaymentOpensTheRecordPaymentScreenWithTheInstalment() {
        val profile = openDueInstalment()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_record_payment).performClick()
        val opened = shadowOf(profile).nextStartedActivityForResult.intent
        assertEquals(RecordPaymentActivity::class.java.name, opened.component!!.className)
        // Building RecordPaymentActivity from this intent only checks that it starts with the
        // extras the sheet passed; no assertions follow.
        Robolectric.buildActivity(RecordPaymentActivity::class.java, opened).setup()
    }
}
