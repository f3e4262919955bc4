/*
 * Batch settings screen whose delete action hands the batch code to the presenter through
 * fetchBatchDetails. The presenter answers through showErrorMessage: null finishes the screen, and
 * any text is shown as a toast.
 */
package co.valmera.app.ui.tutor.batchdetails.settings

import android.os.Bundle
import android.widget.TextView
import app.batchcode.BatchCodeMvpPresenter
import app.batchcode.BatchCodeMvpView
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** The settings of a tutor's batch (PARAM_BATCH_CODE): deletes the batch. */
class BatchSettingsActivity : BaseActivity(), BatchCodeMvpView {

    @Inject
    lateinit var presenter: BatchCodeMvpPresenter<BatchCodeMvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_batch_settings)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        // A missing extra becomes an empty string, and the delete click sends that.
        val batchCode = intent.getStringExtra(PARAM_BATCH_CODE).orEmpty()
        findViewById<TextView>(R.id.tv_delete).setOnClickListener { presenter.fetchBatchDetails(batchCode) }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /** No message: the batch is deleted. */
    override fun showErrorMessage(errorMsg: String?) {
        if (errorMsg == null) {
            finish()
        } else {
            showToastMessage(errorMsg)
        }
    }

    companion object {
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
    }
}
