/*
 * Exercises RechargeViewModel, obtained through a BaseActivity's viewModelFactory, by the kind
 * string passed to fetchByType and submitByType; each kind reports through its own LiveData. For
 * "sms", the details call must fill the text shown to the user. A submit made after planId and
 * rechargeNote are set must send both in the recharge POST. With no answers registered, a "live"
 * fetch and an "email" submit must each end in ERROR on their own LiveData.
 */
package app.di.base

import androidx.lifecycle.ViewModelProvider
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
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
class RechargeViewModelTest {

    @get:Rule
    val app = ServedApp()

    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun viewModel(): RechargeViewModel {
        val screen = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        return ViewModelProvider(screen, screen.viewModelFactory)[RechargeViewModel::class.java]
    }

    @Test
    fun theSmsPriceIsFetchedAndAPaidRechargeRecorded() {
        app.answer("GET/v2/org/details/smsRecharge.json", """{"data": {"perSmsCost": 0.5, "tax": 18, "text": "50 paise an SMS"}}""")
        app.answer("POST/v2/org/smsRecharge.json", """{"message": "ok"}""")
        val viewModel = viewModel()

        viewModel.fetchByType("sms")
        waitFor { viewModel.getSmsDetailsResultLiveData().value?.status == ResourceStatus.SUCCESS }
        assertEquals("50 paise an SMS", viewModel.getSmsDetailsResultLiveData().value!!.data!!.text)
        // Both values are set before submitByType because the body recorded below is checked for
        // the note and the plan id 100.
        viewModel.planId = 100
        viewModel.rechargeNote = "pay_1"
        viewModel.submitByType("sms")
        waitFor { viewModel.getSmsResultLiveData().value?.status == ResourceStatus.SUCCESS }

        // single throws if no request, or more than one, went to the recharge path, so a repeated
        // submit would fail the test.
        val recorded = app.server.requests.single { it.path.startsWith("/v2/org/smsRecharge") }.body
        assertTrue(recorded, recorded.contains("\"pay_1\"") && recorded.contains("100"))
    }

    @Test
    fun failedCallsEndInAnError() {
        val viewModel = viewModel()

        viewModel.fetchByType("live")
        viewModel.submitByType("email")
        // Both calls are in flight together, so one wait covers both LiveData values reaching
        // ERROR.
        waitFor { viewModel.getLiveStreamLiveData().value?.status == ResourceStatus.ERROR && viewModel.getEmailResultLiveData().value?.status == ResourceStatus.ERROR }

        assertEquals(ResourceStatus.ERROR, viewModel.getLiveStreamLiveData().value!!.status)
        assertEquals(ResourceStatus.ERROR, viewModel.getEmailResultLiveData().value!!.status)
    }
}
