package co.valmera.app.ui.tutor.batchdetails.homework.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import app.homework.di.HomeworkDetailView
import app.homework.di.ParticipantsContract
import co.april2019.ls.R
import co.valmera.app.data.model.homework.AssignmentDetail
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkActivity
import co.valmera.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity
import javax.inject.Inject

/** A homework of a batch as its tutor sees it: title and description; opens its edit and the students who submitted it (to approve, or to open one's submission). */
class HomeworkDetailActivity : BaseActivity(), ParticipantsContract {

    @Inject
    lateinit var presenter: HomeworkDetailView<ParticipantsContract>

    private var homework: AssignmentDetail? = null

    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) presenter.showHomeworkStatus(intent.getIntExtra(PARAM_HOMEWORK_ID, -1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_homework_detail)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        val title = intent.getStringExtra(PARAM_TITLE)
        val description = intent.getStringExtra(PARAM_DESCRIPTION)
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_description).text = description
        val homeworkId = intent.getIntExtra(PARAM_HOMEWORK_ID, -1)
        presenter.showHomeworkDetails(false, homeworkId, title ?: "", description ?: "")
        presenter.showHomeworkStatus(homeworkId)
        findViewById<View>(R.id.btn_edit).visibility = if (presenter.isEditable) View.VISIBLE else View.GONE
        findViewById<View>(R.id.btn_edit).setOnClickListener {
            editLauncher.launch(Intent(this, EditHomeworkActivity::class.java).putExtras(intent)
                .putExtra("PARAM_HOMEWORK", homework ?: AssignmentDetail().apply { id = homeworkId; topic = title; notes = description }))
        }
        findViewById<View>(R.id.btn_approve).setOnClickListener {
            startActivity(Intent(this, SelectHomeworkStudentActivity::class.java).putExtra(SelectHomeworkStudentActivity.PARAM_HOMEWORK_ID, homeworkId))
        }
    }

    override fun showHomework(detail: AssignmentDetail) {
        homework = detail
        findViewById<TextView>(R.id.tv_title).text = detail.topic
        findViewById<TextView>(R.id.tv_description).text = detail.notes
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_HOMEWORK_ID = "PARAM_HOMEWORK_ID"
        const val PARAM_TITLE = "PARAM_TITLE"
        const val PARAM_DESCRIPTION = "PARAM_DESCRIPTION"
    }
}
