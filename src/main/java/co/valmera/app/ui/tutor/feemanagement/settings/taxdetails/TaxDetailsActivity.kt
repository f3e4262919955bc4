package co.valmera.app.ui.tutor.feemanagement.settings.taxdetails

import app.di.tax.TaxDetailsPresenter
import app.di.tax.TaxDetailsView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class TaxDetailsActivity : BaseActivity() {
    @Inject
    lateinit var presenter: TaxDetailsPresenter<TaxDetailsView>
}
