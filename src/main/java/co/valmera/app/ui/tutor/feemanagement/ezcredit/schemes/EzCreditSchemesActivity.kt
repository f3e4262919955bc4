/*
 * Lists the names of the EMI schemes that EmiSchemesViewModel loads, one plain text row per
 * scheme. The view model is built by a factory with the data manager, this activity's disposables
 * and the network helper. The activity starts observing the schemes and the error messages before
 * asking for the fetch, so the first result is not missed.
 */
package co.valmera.app.ui.tutor.feemanagement.ezcredit.schemes

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import payments.ezcredit.EmiSchemesViewModel
import payments.ezcredit.EmiSchemesViewModelFactory

/**
 * The EMI schemes that fees can be paid in through the EzCred lender (`v2/fees/ezCred/emi/schemes`), as
 * [EmiSchemesViewModel] loads them.
 */
class EzCreditSchemesActivity : BaseActivity() {

    /**
     * Owned by this activity and handed to the view model; cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ez_credit_schemes_activity)
        mActivityComponent.inject(this)
        val viewModel = ViewModelProvider(this, EmiSchemesViewModelFactory(dataManager, disposables, networkHelper))[EmiSchemesViewModel::class.java]
        viewModel.emiSchemes.observe(this) { schemes ->
            val list = findViewById<LinearLayout>(R.id.ll_schemes)
            // Each emission rebuilds all rows, and a null list leaves none.
            list.removeAllViews()
            schemes.orEmpty().forEach { scheme -> list.addView(TextView(this).apply { text = scheme.name }) }
        }
        // Only non-null messages reach onError.
        viewModel.errorMessage.observe(this) { message -> message?.let { onError(it) } }
        viewModel.fetchEmiSchemes()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
