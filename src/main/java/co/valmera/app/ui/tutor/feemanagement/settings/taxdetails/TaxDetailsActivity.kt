/*
 * Shows the organisation's GST rate on a screen filled by an injected presenter. onCreate injects
 * the presenter, attaches itself as the presenter's view and asks for data. The presenter answers
 * through showFeeSettings or showFeeSettingsError. A failed load shows the retry label; tapping it
 * hides the label and asks again.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.taxdetails

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.di.tax.TaxDetailsPresenter
import app.di.tax.TaxDetailsView
import co.april2019.ls.R
import co.valmera.app.data.model.payments.settings.FeeSettings
import co.valmera.app.ui.base.BaseActivity
import java.text.DecimalFormat
import javax.inject.Inject

/**
 * The org's tax (GST) details, loaded with its fee settings; a failed load offers a retry.
 */
class TaxDetailsActivity : BaseActivity(), TaxDetailsView {
    @Inject
    lateinit var presenter: TaxDetailsPresenter<TaxDetailsView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tax_details_activity)
        // Injection has to come before attachView, because the lateinit presenter throws if it is
        // read while still unset.
        mActivityComponent.inject(this)
        presenter.attachView(this)
        findViewById<TextView>(R.id.tv_retry).setOnClickListener {
            // The label is hidden at once, so a second tap cannot start another request while this
            // one runs.
            it.visibility = View.GONE
            presenter.refreshData()
        }
        presenter.refreshData()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showFeeSettings(feeSettings: FeeSettings) {
        findViewById<TextView>(R.id.tv_retry).visibility = View.GONE
        findViewById<TextView>(R.id.tv_tax_details).visibility = View.VISIBLE
        // The pattern "0.##" drops trailing zeros and keeps at most two decimals, so 18.0 shows as
        // 18 and 7.456 as 7.46.
        findViewById<TextView>(R.id.tv_gst).text = getString(R.string.gst_percent, DecimalFormat("0.##").format(feeSettings.taxValue))
    }

    override fun showFeeSettingsError() {
        findViewById<TextView>(R.id.tv_retry).visibility = View.VISIBLE
    }
}
