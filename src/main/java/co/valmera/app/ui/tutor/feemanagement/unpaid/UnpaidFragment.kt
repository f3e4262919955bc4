package co.valmera.app.ui.tutor.feemanagement.unpaid

import android.view.View
import app.injection.fees.UnpaidContract
import app.injection.fees.UnpaidView
import app.ui.base.BasePermissionFragment
import javax.inject.Inject

class UnpaidFragment : BasePermissionFragment() {
    @Inject
    lateinit var presenter: UnpaidView<UnpaidContract>

    override fun initViews(view: View) {
    }
}
