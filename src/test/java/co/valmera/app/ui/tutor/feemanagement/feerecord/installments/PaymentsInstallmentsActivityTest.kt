package co.valmera.app.ui.tutor.feemanagement.feerecord.installments

import android.content.Intent
import co.valmera.app.ServedApp
import co.valmera.app.data.model.payments.feerecord.FeeRecord
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaymentsInstallmentsActivityTest {

    @get:Rule
    val app = ServedApp(token = null)

    @Test
    fun theFeeRecordThePaymentsTabOpensIsTheOneEdited() {
        // as StudentPaymentsFragment opens it from a paid or due instalment
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentsInstallmentsActivity::class.java)
            .putExtra("param_fee_record", FeeRecord().apply { id = 42 })

        val screen = Robolectric.buildActivity(PaymentsInstallmentsActivity::class.java, intent).setup().get()

        assertEquals(42, screen.presenter.feeRecord.id)
    }
}
