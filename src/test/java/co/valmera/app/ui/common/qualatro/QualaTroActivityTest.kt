/*
 * Tests the coins screen against a canned balance and history. The screen must show the 120-coin
 * total and the "Referral bonus" history row, after a first request for 20 items from offset 0.
 * Confirming an SMS recharge must POST the coin count. With no answer, the history call fails and
 * a toast shows.
 */
package co.valmera.app.ui.common.qualatro

import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QualaTroActivityTest {

    @get:Rule
    val app = ServedApp()

    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun theCoinsAndTheirHistoryAreShownAndCoinsAreRedeemedForSms() {
        app.answer("GET/credits.json", """{"data": {"totalCredits": "120", "coinsPerStep": 10, "smsCoinsRatio": "1:1",
            "creditsHistory": [{"amount": 20, "type": "CREDIT", "action": "Referral bonus", "createdAt": "2024-01-05T10:00:00.000Z"}]}}""")
        app.answer("POST/v3/redeemCoins/smsRecharge.json", """{"data": {}}""")

        val screen = Robolectric.buildActivity(QualaTroActivity::class.java).setup().get()
        // The test waits for the total before laying out rows, since the history arrives
        // asynchronously.
        waitFor { visibleTexts(screen).contains("120") }
        // A measure and layout pass is needed for the history RecyclerView to create the row views
        // visibleTexts reads.
        screen.findViewById<RecyclerView>(R.id.rv_credit_history).apply { measure(0, 0); layout(0, 0, 1000, 2000) }

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("120", "Referral bonus")))
        // The history request pages by 20 from offset 0.
        assertTrue(app.server.requests[0].path.contains("limit=20") && app.server.requests[0].path.contains("offset=0"))

        // The confirm callback is called directly, without going through any dialog; the second
        // request must carry coins 30.
        screen.onSmsRechargeConfirmed(30, 30)
        waitFor { app.server.requests.size == 2 }
        assertEquals("""{"coins":30}""", app.server.requests[1].body)
    }

    @Test
    fun aFailedHistoryCallShowsTheServerMessage() {
        Robolectric.buildActivity(QualaTroActivity::class.java).setup().get()

        assertTrue(toast()!!.startsWith("No answer for GET /credits"))
    }
}
