/*
 * Lists the tutor's batches as check boxes and shows the names of the checked ones. onCreate
 * attaches to the presenter, which loads the batches and calls showBatch. Each check change does
 * three things: it records the box's position with the presenter, updates the local
 * selectedBatches, and asks the presenter to join their names into the summary label.
 */
package co.valmera.app.ui.tutor.feemanagement.structure

import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.feestructure.FeeStructurePresenter
import app.ui.feestructure.FeeStructureView
import co.april2019.ls.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.batch.list.GetBatchesModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * A fee structure: the tutor's batches, of which the tutor picks those the structure is for.
 */
class FeeStructureActivity : BaseActivity(), FeeStructureView {
    @Inject
    lateinit var presenter: FeeStructurePresenter<FeeStructureView>

    /**
     * Holds the checked batches in the order they were checked. The activity owns this list; the
     * presenter only formats it.
     */
    private val selectedBatches = ArrayList<BatchBaseModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fee_structure_activity)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        presenter.refreshData()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showBatch(model: GetBatchesModel.BatchesModel) {
        val list = findViewById<LinearLayout>(R.id.ll_batches)
        // The list is cleared first, so a repeated showBatch replaces the boxes instead of
        // appending a second set.
        list.removeAllViews()
        model.batches.orEmpty().forEachIndexed { position, batch ->
            list.addView(CheckBox(this).apply {
                text = batch.name
                setOnCheckedChangeListener { _, checked ->
                    presenter.onBatchSelected(position)
                    // remove drops the first entry equal to the batch, so BatchBaseModel's
                    // equality decides which entry goes.
                    if (checked) selectedBatches.add(batch) else selectedBatches.remove(batch)
                    // The this@ qualifier is needed: inside apply, a bare findViewById would
                    // search the check box's own children.
                    this@FeeStructureActivity.findViewById<TextView>(R.id.tv_batch_names).text = presenter.buildBatchNames(selectedBatches)
                }
            })
        }
    }
}
