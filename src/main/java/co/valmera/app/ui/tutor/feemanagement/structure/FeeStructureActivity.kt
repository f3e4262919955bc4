package co.valmera.app.ui.tutor.feemanagement.structure

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ui.feestructure.FeeStructurePresenter
import app.ui.feestructure.FeeStructureView
import co.april2019.ls.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.batch.list.GetBatchesModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * A fee structure: the batches it is for, as the caller picked them.
 */
class FeeStructureActivity : BaseActivity(), FeeStructureView {
    @Inject
    lateinit var presenter: FeeStructurePresenter<FeeStructureView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fee_structure_activity)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        findViewById<TextView>(R.id.tv_batch_names).text =
            presenter.buildBatchNames(intent.getParcelableArrayListExtra<BatchBaseModel>("param_selected_batches"))
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showBatch(model: GetBatchesModel.BatchesModel) {
        findViewById<TextView>(R.id.tv_batch_names).visibility = View.VISIBLE
    }
}
