/*
 * Hosts BatchInfoFragment in fl_batch_info and turns the batch it saves into this screen's result.
 * The fragment calls onBatchSaved, which goes through the injected presenter's
 * showBatchAndStudents and back into onBatchUpdated, where the result is set and the screen
 * closes. inject is open so a subclass can inject itself in its place during onCreate, before the
 * presenter is attached.
 */
package co.valmera.app.ui.tutor.createbatch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.injector.createbatch.BatchView
import app.injector.createbatch.CreateBatchView
import co.april2019.ls.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment
import javax.inject.Inject

/**
 * Creates a batch under the code it is given (PARAM_BATCH_CODE) in BatchInfoFragment; hands the batch made back
 * to the screen that opened it, or, when none waits for it, opens the batch.
 */
open class CreateBatchActivity : BaseActivity(), BatchView {

    @Inject
    lateinit var view: CreateBatchView<BatchView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_batch)
        inject()
        view.attachView(this)
        // Only on a first start, because after recreation the fragment manager brings the fragment
        // back; commitNow attaches it at once, so batchInfo finds it right after onCreate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_batch_info, BatchInfoFragment.newInstance(intent.getStringExtra(PARAM_BATCH_CODE))).commitNow()
        }
    }

    protected open fun inject() = mActivityComponent.inject(this)

    /**
     * Throws if the container holds no BatchInfoFragment.
     */
    protected val batchInfo get() = supportFragmentManager.findFragmentById(R.id.fl_batch_info) as BatchInfoFragment

    /** BatchInfoFragment sent the batch. */
    fun onBatchSaved(batch: BatchBaseModel) = view.showBatchAndStudents(batch, null)

    override fun onBatchUpdated(updatedBatch: BatchBaseModel, batchShareFlag: Boolean) {
        setResult(Activity.RESULT_OK, Intent().putExtra(PARAM_BATCH, updatedBatch).putExtra(PARAM_SHARE_BATCH, batchShareFlag))
        // callingActivity is null when this screen was started without expecting a result; then
        // the batch's details open instead.
        if (callingActivity == null) {
            startActivity(Intent(this, BatchDetailsActivity::class.java).putExtra(PARAM_BATCH_CODE, updatedBatch.batchCode))
        }
        finish()
    }

    override fun onDestroy() {
        view.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_BATCH = "param_batch"
        const val PARAM_SHARE_BATCH = "PARAM_SHARE_BATCH"
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
    }
}
