package co.valmera.app.ui.tutor.feemanagement.upcoming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BasePermissionFragment
import co.april2019.ls.R
import javax.inject.Inject
import upcoming.UpcomingMvpPresenter
import upcoming.UpcomingView

/**
 * The upcoming fees tab.
 */
class UpcomingFragment : BasePermissionFragment(), UpcomingView {
    @Inject
    lateinit var presenter: UpcomingMvpPresenter<UpcomingView>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        buildInjector()?.inject(this)
        presenter.attachView(this)
        return inflater.inflate(R.layout.upcoming_fragment, container, false)
    }

    override fun initViews(view: View) {
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }
}
