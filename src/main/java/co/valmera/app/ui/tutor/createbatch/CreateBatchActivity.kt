package co.valmera.app.ui.tutor.createbatch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.injector.createbatch.BatchView
import app.injector.createbatch.CreateBatchView
import co.april2019.ls.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** Creates a batch; hands the batch made back to the screen that opened it. */
class CreateBatchActivity : BaseActivity(), BatchView {

    @Inject
    lateinit var view: CreateBatchView<BatchView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_batch)
        mActivityComponent.inject(this)
        view.attachView(this)
    }

    override fun onBatchUpdated(updatedBatch: BatchBaseModel, batchShareFlag: Boolean) {
        setResult(Activity.RESULT_OK, Intent().putExtra(PARAM_BATCH, updatedBatch).putExtra(PARAM_SHARE_BATCH, batchShareFlag))
        finish()
    }

    override fun onDestroy() {
        view.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_BATCH = "param_batch"
        const val PARAM_SHARE_BATCH = "PARAM_SHARE_BATCH"
    }
}
