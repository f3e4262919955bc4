package co.valmera.app.ui.tutor.feemanagement.feerecord.installments

import android.os.Bundle
import app.injection.installments.InstallmentsMvp
import app.injection.installments.InstallmentsView
import co.april2019.ls.R
import co.valmera.app.data.model.payments.feerecord.FeeRecord
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * A student's fee record instalments, opened from the payments tab with the record's id.
 */
class PaymentsInstallmentsActivity : BaseActivity(), InstallmentsMvp {
    @Inject
    lateinit var presenter: InstallmentsView<InstallmentsMvp>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_installments_activity)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        presenter.feeRecord = intent.getParcelableExtra<FeeRecord>("param_fee_record")
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
