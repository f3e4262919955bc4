package co.valmera.app.ui.common.qualatro

import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class QualaTroActivityTest {

    @get:Rule
    val answers = TemporaryFolder()

    private val server = ServerStandIn()

    @Before
    fun setUp() {
        server.start(answers.root)
        System.setProperty("valmera.url", server.url())
        (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate().setAccessToken("token-1")
    }

    @After
    fun tearDown() {
        System.clearProperty("valmera.url")
        server.shutdown()
    }

    private fun answer(path: String, json: String) {
        File(answers.root, path).apply { parentFile!!.mkdirs() }.writeText(json)
    }

    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun theCoinsAndTheirHistoryAreShownAndCoinsAreRedeemedForSms() {
        answer("GET/credits.json", """{"data": {"totalCredits": "120", "coinsPerStep": 10, "smsCoinsRatio": "1:1",
            "creditsHistory": [{"amount": 20, "type": "CREDIT", "action": "Referral bonus", "createdAt": "2024-01-05T10:00:00.000Z"}]}}""")
        answer("POST/v3/redeemCoins/smsRecharge.json", """{"data": {}}""")

        val screen = Robolectric.buildActivity(QualaTroActivity::class.java).setup().get()
        waitFor { visibleTexts(screen).contains("120") }
        screen.findViewById<RecyclerView>(R.id.rv_credit_history).apply { measure(0, 0); layout(0, 0, 1000, 2000) }

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("120", "Referral bonus")))
        assertTrue(server.requests[0].path.contains("limit=20") && server.requests[0].path.contains("offset=0"))

        screen.onSmsRechargeConfirmed(30, 30)
        waitFor { server.requests.size == 2 }
        assertEquals("""{"coins":30}""", server.requests[1].body)
    }

    @Test
    fun aFailedHistoryCallShowsTheServerMessage() {
        Robolectric.buildActivity(QualaTroActivity::class.java).setup().get()

        assertTrue(toast()!!.startsWith("No answer for GET /credits"))
    }
}
