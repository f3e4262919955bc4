package co.valmera.app.ui.tutor.feemanagement.settings.taxdetails

import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.data.model.payments.settings.FeeSettings
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class TaxDetailsActivityTest {

    @get:Rule
    val answers = TemporaryFolder()

    private val server = ServerStandIn()

    @Before
    fun setUp() {
        server.start(answers.root)
        System.setProperty("valmera.url", server.url())
    }

    @After
    fun tearDown() {
        System.clearProperty("valmera.url")
        server.shutdown()
    }

    @Test
    fun theFeeSettingsThePresenterIsGivenAreShown() {
        val screen = Robolectric.buildActivity(TaxDetailsActivity::class.java).setup().get()
        assertFalse(visibleTexts(screen).contains("Tax details"))

        screen.presenter.showFeeSettings(FeeSettings(), 1)

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("Tax details"))
    }
}
