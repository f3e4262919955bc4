/*
 * Checks that the EzCredit EMI schemes screen, reached through the SCREEN_EZ_CREDIT_SCHEMES deep
 * link, lists every scheme name from the answered schemes call. The answer nests the list under
 * emiSchemes.schemes, and both names must appear on screen.
 */
package co.valmera.app.ui.tutor.feemanagement.ezcredit.schemes

import app.deeplink.DeeplinkRouter
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EzCreditSchemesActivityTest {

    @get:Rule
    val app = ServedApp()

    @Test
    fun theLendersEmiSchemesAreListed() {
        app.answer("GET/v2/fees/ezCred/emi/schemes.json", """{"emiSchemes": {"schemes": [{"name": "3 months, no cost"}, {"name": "6 months"}]}}""")
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java, DeeplinkRouter.resolveIntent(
            RuntimeEnvironment.getApplication(), DeeplinkModel().apply { screen = "SCREEN_EZ_CREDIT_SCHEMES" })).setup().get()
        val screen = Robolectric.buildActivity(EzCreditSchemesActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()

        // Polls until the last name shows, because the list fills only after the asynchronous call
        // returns. The assertion message prints all visible texts when it fails.
        waitFor { visibleTexts(screen).contains("6 months") }
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("3 months, no cost", "6 months")))
    }
}
