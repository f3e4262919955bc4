package co.valmera.app.ui.tutor.feemanagement.settings.taxdetails

import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ServedApp
import co.valmera.app.data.model.payments.settings.FeeSettings
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaxDetailsActivityTest {

    @get:Rule
    val app = ServedApp(token = null)

    @Test
    fun theFeeSettingsThePresenterIsGivenAreShown() {
        val screen = Robolectric.buildActivity(TaxDetailsActivity::class.java).setup().get()
        assertFalse(visibleTexts(screen).contains("Tax details"))

        screen.presenter.showFeeSettings(FeeSettings(), 1)

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("Tax details"))
    }
}
