/*
 * Shows unpaid fees in the list inherited from FeeListFragment, driven by an injected presenter.
 * onCreateView injects and attaches the presenter before inflating. initViews wires the retry
 * label and starts the first load, and the presenter answers through showFees or showRetryOption.
 * onDestroyView detaches the presenter before the base teardown.
 */
package co.valmera.app.ui.tutor.feemanagement.unpaid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.injection.fees.UnpaidContract
import app.injection.fees.UnpaidView
import co.april2019.ls.R
import co.valmera.app.data.model.payments.studentpayments.StudentSummary
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.ui.tutor.feemanagement.FeeListFragment
import javax.inject.Inject

/**
 * The unpaid fees list.
 */
class UnpaidFragment : FeeListFragment(), UnpaidContract {
    @Inject
    lateinit var presenter: UnpaidView<UnpaidContract>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The injector must be non-null here; otherwise inject is skipped and the lateinit
        // presenter on the next line is still unset.
        buildInjector()?.inject(this)
        presenter.attachView(this)
        return inflater.inflate(R.layout.unpaid_fragment, container, false)
    }

    override fun initViews(view: View) {
        super.initViews(view)
        view.findViewById<TextView>(R.id.tv_retry).setOnClickListener {
            // The label is hidden before reloading, and showRetryOption shows it again if this
            // load fails too.
            it.visibility = View.GONE
            presenter.refresh()
        }
        presenter.refresh()
    }

    override fun showFees(summary: StudentSummary?, fees: ArrayList<FeeTransaction>) {
        // Unpaid fees go in the second argument. The two empty lists leave the adapter's other
        // groups empty, whereas the upcoming tab passes its fees third.
        adapter.updateData(summary, fees, ArrayList(), ArrayList())
    }

    override fun showRetryOption() {
        // view is null once the view is destroyed, so a late callback changes nothing.
        view?.findViewById<TextView>(R.id.tv_retry)?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }
}
