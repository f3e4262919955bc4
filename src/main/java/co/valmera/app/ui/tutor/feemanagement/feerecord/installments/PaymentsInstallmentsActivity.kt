/*
 * Shows a fee record's total, paid and due amounts and its instalment names. onCreate attaches the
 * presenter, hands it the record from "param_fee_record" and calls refreshData. The presenter
 * later calls back showInstalments. The amounts are read from the presenter at that point, so they
 * are worked out from the list just shown.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.installments

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import app.injection.installments.InstallmentsMvp
import app.injection.installments.InstallmentsView
import co.april2019.ls.R
import co.valmera.app.data.model.payments.feerecord.FeeRecord
import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.CurrencyFormatter
import javax.inject.Inject

/**
 * A student's fee record instalments, opened from the payments tab with the record's id: the record's
 * total, paid and due amounts and its instalments.
 */
class PaymentsInstallmentsActivity : BaseActivity(), InstallmentsMvp {
    @Inject
    lateinit var presenter: InstallmentsView<InstallmentsMvp>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_installments_activity)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        // Handed over before refreshData, which works from this record.
        presenter.feeRecord = intent.getParcelableExtra<FeeRecord>("param_fee_record")
        presenter.refreshData()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Each call replaces all three amounts and every row.
     */
    override fun showInstalments(instalments: ArrayList<FeeRecordInstalment>) {
        val currency = CurrencyFormatter.getInstance()
        // Each Double goes through toString before formatting, so 2000.0 is passed as "2000.0".
        findViewById<TextView>(R.id.tv_total).text = getString(R.string.fee_record_total, currency.formatCurrency(presenter.totalAmount.toString()))
        findViewById<TextView>(R.id.tv_paid).text = getString(R.string.fee_record_paid, currency.formatCurrency(presenter.paidAmount.toString()))
        findViewById<TextView>(R.id.tv_due).text = getString(R.string.fee_record_due, currency.formatCurrency(presenter.dueAmount.toString()))
        val list = findViewById<LinearLayout>(R.id.ll_instalments)
        // Rows are rebuilt on each call, one text row per instalment's transactionName.
        list.removeAllViews()
        instalments.forEach { instalment -> list.addView(TextView(this).apply { text = instalment.transactionName }) }
    }
}
