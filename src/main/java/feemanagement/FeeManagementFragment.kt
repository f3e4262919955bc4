/*
 * Shows the unpaid, paid and upcoming fee lists as swipeable tabs. onCreateView injects
 * dependencies and attaches this fragment to the presenter before inflating the layout. initViews
 * fills a pager adapter and links it to the tab strip, and onDestroyView detaches the presenter.
 */
package feemanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.ui.base.BasePermissionFragment
import app.ui.pager.TabFragmentAdapter
import co.april2019.ls.R
import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment
import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment
import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

/**
 * Fee management: the unpaid, paid and upcoming fees, one tab each.
 */
class FeeManagementFragment : BasePermissionFragment(), FeeManagementView {
    @Inject
    lateinit var presenter: FeeManagementMvpPresenter<FeeManagementView>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection must come first, since the next line uses the injected presenter.
        buildInjector()?.inject(this)
        presenter.attachView(this)
        return inflater.inflate(R.layout.fee_management_fragment, container, false)
    }

    override fun initViews(view: View) {
        // The child fragment manager ties the tab fragments to this fragment's lifecycle.
        val adapter = TabFragmentAdapter(childFragmentManager)
        adapter.addFragmentWithTitle(UnpaidFragment(), getString(R.string.unpaid))
        adapter.addFragmentWithTitle(PaidFragment(), getString(R.string.paid))
        adapter.addFragmentWithTitle(UpcomingFragment(), getString(R.string.upcoming))
        val viewPager = view.findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = adapter
        view.findViewById<TabLayout>(R.id.tabs).setupWithViewPager(viewPager)
    }

    override fun onDestroyView() {
        // Detaches before the view is torn down, pairing with attachView in onCreateView.
        presenter.detachView()
        super.onDestroyView()
    }
}
