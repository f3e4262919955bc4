/*
 * Shows one student's submission of one homework and lets the tutor set its status. Both ids come
 * from the intent, with -1 as the default. The accept and reject handlers and the first loadDetail
 * all capture them. The presenter calls back into showDetailProgress, showDetail and
 * hideDetailProgress. After a status change it loads the detail again, so the fields refresh from
 * the server.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.studenthw

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.assignment.AssignmentDetailView
import app.assignment.StudentHwView
import co.april2019.ls.R
import co.valmera.app.data.model.homework.AssignmentStudentDetail
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * One student's homework submission (PARAM_HOMEWORK_ID, PARAM_STUDENT_ID), as the tutor sees it: the student, the
 * homework, the status and the files submitted; the tutor accepts or rejects it.
 */
class StudentHwActivity : BaseActivity(), AssignmentDetailView {

    @Inject
    lateinit var presenter: StudentHwView<AssignmentDetailView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_hw)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        val homeworkId = intent.getIntExtra(PARAM_HOMEWORK_ID, -1)
        val studentId = intent.getIntExtra(PARAM_STUDENT_ID, -1)
        // Each button sends only a status string. The fields change only when the presenter
        // reloads the detail afterwards.
        findViewById<View>(R.id.btn_accept).setOnClickListener { presenter.updateStatus(homeworkId, studentId, STATUS_ACCEPTED) }
        findViewById<View>(R.id.btn_reject).setOnClickListener { presenter.updateStatus(homeworkId, studentId, STATUS_REJECTED) }
        presenter.loadDetail(homeworkId, studentId)
    }

    /**
     * Accepts null, and then every field is set to null text. The progress bar is hidden first in
     * either case.
     */
    override fun showDetail(assignmentDetail: AssignmentStudentDetail?) {
        hideDetailProgress()
        findViewById<TextView>(R.id.tv_name).text = assignmentDetail?.name
        findViewById<TextView>(R.id.tv_topic).text = assignmentDetail?.topic
        findViewById<TextView>(R.id.tv_status).text = assignmentDetail?.statusToShow
        // Shows one file name per line, and a null name becomes an empty line. Example: names a,
        // null and b give three lines with the middle one blank.
        findViewById<TextView>(R.id.tv_attachments).text = assignmentDetail?.attachments?.joinToString("\n") { it.fileName.orEmpty() }
    }

    override fun showDetailProgress() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun hideDetailProgress() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_HOMEWORK_ID = "PARAM_HOMEWORK_ID"
        const val PARAM_STUDENT_ID = "PARAM_STUDENT_ID"
        /**
         * These values are sent as the status field of the update body.
         */
        const val STATUS_ACCEPTED = "accepted"
        const val STATUS_REJECTED = "rejected"
    }
}
