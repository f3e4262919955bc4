/*
 * Checks the tax details screen reached through the SCREEN_TAX_DETAILS deep link. Its first fee
 * settings call has no answer, so a retry control appears; the test then registers an answer and
 * taps retry. The screen must show the title and the GST percentage taken from taxValue. The
 * settings path must have been requested twice, once per attempt.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.taxdetails

import android.view.View
import android.widget.TextView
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
class TaxDetailsActivityTest {

    @get:Rule
    val app = ServedApp()

    private fun open(): TaxDetailsActivity {
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java, DeeplinkRouter.resolveIntent(
            RuntimeEnvironment.getApplication(), DeeplinkModel().apply { screen = "SCREEN_TAX_DETAILS" })).setup().get()
        return Robolectric.buildActivity(TaxDetailsActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
    }

    @Test
    fun theFeeSettingsGstIsShownAndAFailedLoadIsRetried() {
        val screen = open()
        val retry = screen.findViewById<TextView>(R.id.tv_retry)
        waitFor { retry.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, retry.visibility)

        // Registering the answer only after the first failure lets one test cover both the failed
        // and the successful load. taxValue 18 is expected to appear as GST: 18%.
        app.answer("GET/fees/settings.json", """{"data": {"autoFeeStructureEnable": 1, "taxValue": 18}}""")
        retry.performClick()
        waitFor { visibleTexts(screen).contains("GST: 18%") }
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Tax details", "GST: 18%")))
        assertEquals(2, app.server.requests.count { it.path.startsWith("/fees/settings") })
    }
}
