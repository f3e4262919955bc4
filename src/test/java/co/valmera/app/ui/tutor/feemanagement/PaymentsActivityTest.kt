/*
 * Checks the fee management screen, reached the way a deep link reaches it. DeepLinkActivity
 * resolves the SCREEN_PAYMENTS link, and the intent it starts is used to build PaymentsActivity.
 * One test answers the summary and transactions calls and checks the totals, the tab titles and
 * which tab's data is requested. The other leaves both calls unanswered and checks that retry
 * sends the summary call again.
 */
package co.valmera.app.ui.tutor.feemanagement

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.deeplink.DeeplinkRouter
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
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

@RunWith(RobolectricTestRunner::class)
class PaymentsActivityTest {

    @get:Rule
    val app = ServedApp()

    /**
     * Returns the started PaymentsActivity, not the router; the router only supplies the intent
     * through its next started activity.
     */
    private fun openFeeManagement(): PaymentsActivity {
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java, DeeplinkRouter.resolveIntent(
            RuntimeEnvironment.getApplication(), DeeplinkModel().apply { screen = "SCREEN_PAYMENTS" })).setup().get()
        return Robolectric.buildActivity(PaymentsActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
    }

    /**
     * True only when both the summary call and the transactions call were sent for the given tab
     * type. Paths are matched by prefix, so the rest of the query may vary.
     */
    private fun asked(type: String) = app.server.requests.map { it.path }.let { paths ->
        paths.any { it.startsWith("/fees/summary?type=$type") } && paths.any { it.startsWith("/fees/transactions?type=$type") }
    }

    @Test
    fun eachTabLoadsItsTotalsAndFees() {
        app.answer("GET/fees/summary.json", """{"data": {"totalFees": 5000, "totalPaid": 2000, "totalUnpaid": 3000}}""")
        app.answer("GET/fees/transactions.json", """{"data": [{"id": 4, "userFeeId": 9, "transactionName": "Term 1",
            "discountedAmount": 1500, "dueDate": "2026-12-20T00:00:00.000Z", "isActive": 1}]}""")
        val screen = openFeeManagement()

        waitFor { visibleTexts(screen).contains("Term 1") }
        // The answered totals of 3000 unpaid, 2000 paid and 5000 overall are expected as rupee
        // amounts with thousands separators, for example ₹3,000.
        assertTrue(visibleTexts(screen).containsAll(listOf("Unpaid", "Paid", "Upcoming", "Term 1", "\u20B93,000", "\u20B92,000", "\u20B95,000")))
        // The unpaid and paid tabs are both expected to load without any tab switch, while
        // upcoming is not checked until its page is selected.
        waitFor { asked("unpaid") && asked("paid") }
        assertTrue(asked("unpaid") && asked("paid"))

        // Page index 2 is the third tab, Upcoming, and selecting it must trigger that tab's own
        // summary and transactions calls.
        screen.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        waitFor { asked("upcoming") }
        assertTrue(asked("upcoming"))
    }

    @Test
    fun aFailedLoadOffersARetryThatAsksAgain() {
        val screen = openFeeManagement()
        val retry = screen.findViewById<TextView>(R.id.tv_retry)
        waitFor { retry.visibility == View.VISIBLE }
        // Counts the unpaid summary calls already made, because the click must add exactly one
        // more.
        val asked = app.server.requests.count { it.path.startsWith("/fees/summary?type=unpaid") }

        retry.performClick()
        waitFor { app.server.requests.count { it.path.startsWith("/fees/summary?type=unpaid") } > asked }
        assertEquals(asked + 1, app.server.requests.count { it.path.startsWith("/fees/summary?type=unpaid") })
    }
}
