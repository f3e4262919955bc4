package co.valmera.app.ui.tutor.feemanagement.ezcredit.schemes

import androidx.lifecycle.ViewModelProvider
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import io.reactivex.disposables.CompositeDisposable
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
import payments.ezcredit.EmiSchemesViewModel
import payments.ezcredit.EmiSchemesViewModelFactory
import stubs.server.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class EzCreditSchemesActivityTest {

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

    private fun viewModel(): EmiSchemesViewModel {
        val screen = Robolectric.buildActivity(EzCreditSchemesActivity::class.java).setup().get()
        val factory = EmiSchemesViewModelFactory(screen.dataManager, CompositeDisposable(), screen.networkHelper)
        return ViewModelProvider(screen, factory)[EmiSchemesViewModel::class.java]
    }

    @Test
    fun theEmiSchemesAreFetched() {
        answer("GET/v2/fees/ezCred/emi/schemes.json", """{"emiSchemes": {"schemes": [{}, {}, {}]}}""")
        val viewModel = viewModel()

        viewModel.fetchEmiSchemes()
        waitFor { viewModel.emiSchemes.value != null }

        assertEquals(3, viewModel.emiSchemes.value!!.size)
        assertEquals("token-1", server.requests.single().headers["x-access-token"])
    }

    @Test
    fun aFailedCallGivesItsMessage() {
        val viewModel = viewModel()

        viewModel.fetchEmiSchemes()
        waitFor { viewModel.errorMessage.value != null }

        assertTrue(viewModel.errorMessage.value!!.contains("404"))
    }
}
