package co.valmera.app.ui.tutor.feemanagement.paid

import android.view.View
import app.ui.base.BasePermissionFragment
import javax.inject.Inject
import paid.PaidView
import paid.ParticipantsView

class PaidFragment : BasePermissionFragment() {
    @Inject
    lateinit var presenter: PaidView<ParticipantsView>

    override fun initViews(view: View) {
    }
}
