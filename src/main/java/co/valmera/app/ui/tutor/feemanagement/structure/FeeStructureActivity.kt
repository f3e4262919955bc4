package co.valmera.app.ui.tutor.feemanagement.structure

import app.ui.feestructure.FeeStructurePresenter
import app.ui.feestructure.FeeStructureView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class FeeStructureActivity : BaseActivity() {
    @Inject
    lateinit var presenter: FeeStructurePresenter<FeeStructureView>
}
