/*
 * Collects recipients, a title, a message and an SMS choice and hands them all to the presenter in
 * one sendRecommendation call. Recipients start from the intent's PARAM_LIST and are replaced as a
 * whole by whatever RecommendReceiptActivity returns under the same key. The presenter answers
 * through showErrorMessage, which shows the error inline, or finishWithResult, which closes the
 * screen with RESULT_OK.
 */
package co.valmera.app.ui.common.videostore.recommendCourse

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recommend.RecommendCourseContract
import app.recommend.RecommendCourseView
import app.recommend.RecommendedUserAdapter
import co.april2019.ls.R
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUser
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity
import javax.inject.Inject

/**
 * Recommends a course (PARAM_COURSE_ID) to the users given as PARAM_LIST or picked on RecommendReceiptActivity,
 * with a title, a message and, when asked, an SMS.
 */
class RecommendCourseActivity : BaseActivity(), RecommendCourseView {
    @Inject
    lateinit var presenter: RecommendCourseContract<RecommendCourseView>

    /**
     * Set in onCreate; the pick result that uses it can only come after the pick button, which
     * onCreate wires.
     */
    private lateinit var adapter: RecommendedUserAdapter

    /**
     * A result without a list, such as after leaving the picker with back, keeps the current
     * recipients.
     */
    private val pickRecipients = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableArrayListExtra<RecommendUser>("PARAM_LIST")?.let { adapter.replaceRecipients(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommend_course)
        mActivityComponent.inject(this)
        presenter.attachView(this)

        // A missing extra starts the screen with no recipients.
        val recipients = intent.getParcelableArrayListExtra<RecommendUser>("PARAM_LIST") ?: arrayListOf()
        // The listener overrides nothing, so this screen does not react to a recipient's removal.
        adapter = RecommendedUserAdapter(this, recipients, true, object : RecommendedUserAdapter.DeleteItemListener {})
        findViewById<RecyclerView>(R.id.rv_recipients).apply {
            layoutManager = LinearLayoutManager(this@RecommendCourseActivity)
            adapter = this@RecommendCourseActivity.adapter
        }
        findViewById<TextView>(R.id.btn_send).setOnClickListener { send() }
        findViewById<TextView>(R.id.btn_pick_recipients).setOnClickListener {
            // Forwards this screen's course id to the picker, or -1 when the intent has none.
            pickRecipients.launch(Intent(this, RecommendReceiptActivity::class.java)
                .putExtra("PARAM_COURSE_ID", intent.getIntExtra("PARAM_COURSE_ID", -1)))
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun send() {
        // Clears an earlier error before a new attempt.
        findViewById<TextView>(R.id.tv_error).visibility = View.GONE
        showProgress()
        // All fields are read at the moment of sending, so empty boxes go out as empty strings.
        presenter.sendRecommendation(
            intent.getIntExtra("PARAM_COURSE_ID", -1),
            findViewById<EditText>(R.id.et_title).text.toString(),
            findViewById<EditText>(R.id.et_message).text.toString(),
            findViewById<CheckBox>(R.id.cb_send_sms).isChecked,
            adapter.recipients
        )
    }

    override fun showErrorMessage(message: String) {
        // Errors are shown inline on the screen, not as a toast.
        findViewById<TextView>(R.id.tv_error).apply {
            text = message
            visibility = View.VISIBLE
        }
    }

    override fun finishWithResult() {
        // The result is set before finishing so the caller receives RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }
}
