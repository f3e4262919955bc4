/*
 * Builds a one-batch notice and passes it to the injected presenter, which sends it. onCreate
 * injects the presenter, attaches this view and reads the batch id. A send click with non-empty
 * text and a known batch id hands the message off, sets RESULT_OK and closes the screen. The
 * presenter's callbacks switch the progress bar and empty label and fill the batch text. The
 * attachment and SMS-count callbacks do nothing here, and onDestroy detaches what onCreate
 * attached.
 */
package co.valmera.app.ui.tutor.composemessage

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.di.message.CreateMessagePresenter
import app.di.message.CreateMessageView
import co.april2019.ls.R
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.GetBatchesModel
import co.valmera.app.data.model.chat.Message
import co.valmera.app.data.model.sms.SmsCountDetailModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.Selectable
import java.util.ArrayList
import javax.inject.Inject

/**
 * Composes a notice for the batch the notice board opened it for (PARAM_BATCH_ID) and hands it to the
 * presenter to send; without a batch it lists the batches the tutor may announce to.
 */
class CreateMessageActivity : BaseActivity(), CreateMessageView {

    @Inject
    lateinit var presenter: CreateMessagePresenter<CreateMessageView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_message)
        // Injection has to run before attachView because presenter is lateinit, and reading it
        // earlier throws UninitializedPropertyAccessException.
        mActivityComponent.inject(this)
        presenter.attachView(this)
        // getIntExtra returns -1 when the extra is absent, so -1 is the "no batch" marker in both
        // the load and send branches.
        val batchId = intent.getIntExtra("PARAM_BATCH_ID", -1)
        if (batchId == -1) presenter.loadBatches()
        findViewById<View>(R.id.btn_send).setOnClickListener {
            val text = findViewById<EditText>(R.id.et_message).text.toString().trim()
            // The text is trimmed first, so input made only of spaces counts as empty and shows
            // the toast.
            if (text.isEmpty()) {
                showToastMessage(getString(R.string.compose_message_required))
            } else if (batchId != -1) {
                presenter.sendToSelected(arrayListOf(batch(batchId)), Message("text", text))
                // RESULT_OK means the send service was started, not that the notice arrived.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * The presenter turns itemId back into a number with toInt, so the id goes from 42 to "42" and
     * back to 42. A missing name extra becomes "".
     */
    private fun batch(batchId: Int): Selectable = object : Selectable {
        override val itemId = batchId.toString()
        override val itemName = intent.getStringExtra("PARAM_BATCH_NAME") ?: ""
        override val isSelected = true
    }

    override fun showBatches(batches: ArrayList<BatchList>) {
        // Only the ids are shown, joined with joinToString's default ", " separator. For example,
        // batches 3 and 7 give "3, 7".
        findViewById<TextView>(R.id.tv_batches).text = batches.joinToString { it.batchId.toString() }
    }

    override fun showProgress2() {
        findViewById<View>(R.id.pb_batches).visibility = View.VISIBLE
    }

    override fun hideProgress2() {
        findViewById<View>(R.id.pb_batches).visibility = View.GONE
    }

    override fun showEmptyState4() {
        findViewById<View>(R.id.tv_empty).visibility = View.VISIBLE
    }

    override fun onGetBatches(model: GetBatchesModel) {
        findViewById<View>(R.id.tv_empty).visibility = View.GONE
    }

    override fun showSmsCount(model: SmsCountDetailModel) {}

    override fun sendMessageWithAttachments(allPath: ArrayList<Uri>, imagePath: ArrayList<Uri>, type: String) {}

    override fun onDestroy() {
        // The presenter's subscribers check isViewAttached, so a response that arrives after this
        // point never reaches the finished activity.
        presenter.detachView()
        super.onDestroy()
    }
}
