/*
 * Shows upcoming fees in the list inherited from FeeListFragment, through an injected presenter.
 * onCreateView injects and attaches the presenter before inflating, and initViews starts the load.
 * The presenter's showFees fills the adapter, and onDestroyView detaches the presenter. Unlike the
 * unpaid tab, this screen has no retry label.
 */
package co.valmera.app.ui.tutor.feemanagement.upcoming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.april2019.ls.R
import co.valmera.app.data.model.payments.studentpayments.StudentSummary
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.ui.tutor.feemanagement.FeeListFragment
import javax.inject.Inject
import upcoming.UpcomingMvpPresenter
import upcoming.UpcomingView

/**
 * The upcoming fees tab.
 */
class UpcomingFragment : FeeListFragment(), UpcomingView {
    @Inject
    lateinit var presenter: UpcomingMvpPresenter<UpcomingView>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        buildInjector()?.inject(this)
        presenter.attachView(this)
        return inflater.inflate(R.layout.upcoming_fragment, container, false)
    }

    override fun initViews(view: View) {
        super.initViews(view)
        presenter.refresh()
    }

    override fun showFees(summary: StudentSummary?, fees: ArrayList<FeeTransaction>) {
        // Upcoming fees go in the third argument, leaving the adapter's other lists empty.
        adapter.updateData(summary, ArrayList(), fees, ArrayList())
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }
}
