package co.valmera.app.ui.student.batchdetails.homework

import android.os.Bundle
import android.view.View
import app.homework.submission.StudentHomeworkMvpPresenter
import app.homework.submission.StudentHomeworkView
import co.april2019.ls.R
import co.valmera.app.data.model.homework.AssignmentStudentDetail
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** A homework of a batch as the student sees it; the student submits it with attachments. */
class StudentHomeworkDetailActivity : BaseActivity(), StudentHomeworkView {

    @Inject
    lateinit var presenter: StudentHomeworkMvpPresenter<StudentHomeworkView>

    private var homeworkId = -1
    private val attachments = ArrayList<Attachment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_homework_detail)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        homeworkId = intent.getIntExtra(PARAM_HOMEWORK_ID, -1)
        findViewById<View>(R.id.btn_submit).setOnClickListener {
            presenter.uploadAttachments(homeworkId, attachments)
        }
        presenter.fetchHomeworkDetail(homeworkId)
    }

    override fun showHomeworkDetail(detail: AssignmentStudentDetail) {
        findViewById<View>(R.id.tv_error).visibility = View.GONE
    }

    override fun showErrorView() {
        findViewById<View>(R.id.tv_error).visibility = View.VISIBLE
    }

    override fun setSaveEnabled(enable: Boolean) {
        findViewById<View>(R.id.btn_submit).isEnabled = enable
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_HOMEWORK_ID = "PARAM_HOMEWORK_ID"
    }
}
