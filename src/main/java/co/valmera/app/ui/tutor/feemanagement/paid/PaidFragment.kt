/*
 * The paid tab. It injects and attaches its presenter when the view is created, and initViews asks
 * for page 0. The presenter answers through showFees and showEmptyState. Fees fill only the paid
 * slot of the shared adapter, while the other two slots get empty lists. The presenter is detached
 * in onDestroyView, matching the attach in onCreateView.
 */
package co.valmera.app.ui.tutor.feemanagement.paid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.april2019.ls.R
import co.valmera.app.data.model.payments.studentpayments.StudentSummary
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.ui.tutor.feemanagement.FeeListFragment
import javax.inject.Inject
import paid.PaidView
import paid.ParticipantsView

/**
 * The paid fees list.
 */
class PaidFragment : FeeListFragment(), ParticipantsView {
    @Inject
    lateinit var presenter: PaidView<ParticipantsView>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection happens on every view creation, before attachView.
        buildInjector()?.inject(this)
        presenter.attachView(this)
        return inflater.inflate(R.layout.paid_fragment, container, false)
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // super.initViews runs first so the adapter is attached before any result arrives.
        presenter.showPage(0)
    }

    override fun showFees(summary: StudentSummary?, fees: ArrayList<FeeTransaction>) {
        // The two empty lists fill the adapter's other slots, so only the paid fees show.
        adapter.updateData(summary, ArrayList(), ArrayList(), fees)
    }

    override fun showEmptyState() {
        view?.findViewById<View>(R.id.tv_empty)?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }
}
