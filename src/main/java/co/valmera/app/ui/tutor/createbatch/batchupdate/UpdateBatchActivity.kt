/*
 * super.onCreate calls the overridden inject, so presenter is set once it returns. It is then
 * attached and asked for the batch, which showBatch puts into the fragment the base class added.
 */
package co.valmera.app.ui.tutor.createbatch.batchupdate

import android.os.Bundle
import batchupdate.BatchUpdateMvpPresenter
import batchupdate.BatchUpdateView
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity
import javax.inject.Inject

/** Edits the batch of PARAM_BATCH_CODE: loads it into BatchInfoFragment, whose Next sends the changes. */
class UpdateBatchActivity : CreateBatchActivity(), BatchUpdateView {

    @Inject
    lateinit var presenter: BatchUpdateMvpPresenter<BatchUpdateView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        presenter.loadBatch(intent.getStringExtra(PARAM_BATCH_CODE))
    }

    /**
     * Overridden so the component also fills this class's presenter.
     */
    override fun inject() = mActivityComponent.inject(this)

    override fun showBatch(batch: BatchBaseModel) = batchInfo.showBatch(batch)

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
