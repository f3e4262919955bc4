package co.valmera.app.ui.tutor.feemanagement.settings.taxdetails

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.di.tax.TaxDetailsPresenter
import app.di.tax.TaxDetailsView
import co.april2019.ls.R
import co.valmera.app.data.model.payments.settings.FeeSettings
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * The org's tax (GST) details, shown from its fee settings.
 */
class TaxDetailsActivity : BaseActivity(), TaxDetailsView {
    @Inject
    lateinit var presenter: TaxDetailsPresenter<TaxDetailsView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tax_details_activity)
        mActivityComponent.inject(this)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showFeeSettings(feeSettings: FeeSettings) {
        findViewById<TextView>(R.id.tv_retry).visibility = View.GONE
        findViewById<TextView>(R.id.tv_tax_details).visibility = View.VISIBLE
    }

    override fun showFeeSettingsError() {
        findViewById<TextView>(R.id.tv_retry).visibility = View.VISIBLE
    }
}
