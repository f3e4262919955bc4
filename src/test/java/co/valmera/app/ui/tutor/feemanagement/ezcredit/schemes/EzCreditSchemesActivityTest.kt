package co.valmera.app.ui.tutor.feemanagement.ezcredit.schemes

import androidx.lifecycle.ViewModelProvider
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import payments.ezcredit.EmiSchemesViewModel
import payments.ezcredit.EmiSchemesViewModelFactory

@RunWith(RobolectricTestRunner::class)
class EzCreditSchemesActivityTest {

    @get:Rule
    val app = ServedApp()

    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun viewModel(): EmiSchemesViewModel {
        val screen = Robolectric.buildActivity(EzCreditSchemesActivity::class.java).setup().get()
        val factory = EmiSchemesViewModelFactory(screen.dataManager, CompositeDisposable(), screen.networkHelper)
        return ViewModelProvider(screen, factory)[EmiSchemesViewModel::class.java]
    }

    @Test
    fun theEmiSchemesAreFetched() {
        app.answer("GET/v2/fees/ezCred/emi/schemes.json", """{"emiSchemes": {"schemes": [{}, {}, {}]}}""")
        val viewModel = viewModel()

        viewModel.fetchEmiSchemes()
        waitFor { viewModel.emiSchemes.value != null }

        assertEquals(3, viewModel.emiSchemes.value!!.size)
        assertEquals("token-1", app.server.requests.single().headers["x-access-token"])
    }

    @Test
    fun aFailedCallGivesItsMessage() {
        val viewModel = viewModel()

        viewModel.fetchEmiSchemes()
        waitFor { viewModel.errorMessage.value != null }

        assertTrue(viewModel.errorMessage.value!!.contains("404"))
    }
}
