/*
 * Sends a text broadcast when the button is pressed. The message is trimmed and, if not blank,
 * passed to the presenter along with the audience filters the caller put in the Intent. Progress
 * stays visible until the presenter calls back. On success the screen returns RESULT_OK and
 * closes, and hideProgress3 only hides the progress.
 */
package co.valmera.app.ui.common.chatV2.createBroadcast

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import broadcast.BroadcastPresenter
import broadcast.BroadcastView
import co.april2019.ls.R
import co.valmera.app.data.model.chat.Message
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Writes a broadcast message to the users picked before (or all but the unpicked ones).
 */
class CreateBroadcastActivity : BaseActivity(), BroadcastView {

    @Inject
    lateinit var presenter: BroadcastPresenter<BroadcastView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_broadcast)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        findViewById<Button>(R.id.btn_send_broadcast).setOnClickListener { sendBroadcast() }
    }

    private fun sendBroadcast() {
        val text = findViewById<EditText>(R.id.et_broadcast_message).text.toString().trim()
        // A blank or whitespace-only message sends nothing and shows no progress.
        if (text.isEmpty()) return
        showProgress()
        // A missing Intent list becomes empty and param_all_selected defaults to false, so the
        // presenter always gets non-null filters.
        presenter.sendBroadcast(
            intent.getIntegerArrayListExtra("PARAM_COURSE_IDS") ?: ArrayList(),
            intent.getIntegerArrayListExtra("PARAM_BATCH_IDS") ?: ArrayList(),
            intent.getIntegerArrayListExtra("PARAM_USER_TYPES") ?: ArrayList(),
            intent.getIntegerArrayListExtra("PARAM_APP_DOWNLOADS") ?: ArrayList(),
            intent.getParcelableArrayListExtra<ChatUser>("param_selected") ?: ArrayList(),
            intent.getParcelableArrayListExtra<ChatUser>("param_unselected") ?: ArrayList(),
            intent.getBooleanExtra("param_all_selected", false),
            Message("text", text),
            ""
        )
    }

    override fun onBroadcastSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    override fun hideProgress3() {
        hideProgress()
    }

    /**
     * Detaching here keeps the presenter from calling back into a destroyed activity.
     */
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
