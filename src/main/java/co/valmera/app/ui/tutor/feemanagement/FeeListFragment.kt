package co.valmera.app.ui.tutor.feemanagement

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.payments.PaymentDetailsAdapter
import app.ui.base.BasePermissionFragment
import co.april2019.ls.R

/** A fee management tab: its totals and fees in the payments tab's adapter (overview, due, upcoming, paid). */
abstract class FeeListFragment : BasePermissionFragment(), FeeListView {
    /**
     * Each tab has one adapter, which subclasses fill in showFees.
     */
    protected val adapter = PaymentDetailsAdapter()

    /**
     * Subclasses that override this must call super first, or the list gets no layout manager or
     * adapter.
     */
    override fun initViews(view: View) {
        val list = view.findViewById<RecyclerView>(R.id.rv_fees)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
    }
}
