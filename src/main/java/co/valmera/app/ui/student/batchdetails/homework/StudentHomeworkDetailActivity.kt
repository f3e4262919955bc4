/*
 * Shows a homework and collects new files for it. onCreate loads the detail for the id from the
 * intent, and showHomeworkDetail keeps the files already submitted. Add opens a document picker,
 * and onActivityResult hands the picked file to the presenter's upload. onAttachmentUploaded keeps
 * each uploaded file, and Submit sends those files along with the homework id.
 */
package co.valmera.app.ui.student.batchdetails.homework

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.homework.submission.StudentHomeworkMvpPresenter
import app.homework.submission.StudentHomeworkView
import co.april2019.ls.R
import co.valmera.app.data.model.homework.AssignmentStudentDetail
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.FileUtils
import picker.PickerBuilder
import javax.inject.Inject

/**
 * A homework of a batch as the student sees it (topic, notes, status, the files submitted); the student adds files
 * (picked, then uploaded) and submits them.
 */
class StudentHomeworkDetailActivity : BaseActivity(), StudentHomeworkView {

    @Inject
    lateinit var presenter: StudentHomeworkMvpPresenter<StudentHomeworkView>

    /**
     * -1 until onCreate reads the extra, and also -1 when the extra is missing.
     */
    private var homeworkId = -1
    /**
     * Files uploaded on this screen, in upload order; only these are sent by Submit.
     */
    private val attachments = ArrayList<Attachment>()
    /**
     * Files the detail already lists. They are shown but not sent again.
     */
    private var submitted: List<Attachment> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_homework_detail)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        homeworkId = intent.getIntExtra(PARAM_HOMEWORK_ID, -1)
        findViewById<View>(R.id.btn_add_attachment).setOnClickListener { PickerBuilder.getInstance().pickDocuments(this) }
        findViewById<View>(R.id.btn_submit).setOnClickListener {
            presenter.uploadAttachments(homeworkId, attachments)
        }
        presenter.fetchHomeworkDetail(homeworkId)
    }

    override fun showHomeworkDetail(detail: AssignmentStudentDetail) {
        findViewById<View>(R.id.tv_error).visibility = View.GONE
        findViewById<TextView>(R.id.tv_topic).text = detail.topic
        findViewById<TextView>(R.id.tv_notes).text = detail.notes
        findViewById<TextView>(R.id.tv_status).text = detail.statusToShow
        // A null list counts as no files.
        submitted = detail.attachments ?: emptyList()
        showAttachments()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Only a document pick that returned OK with a uri leads to an upload. Cancelled or other
        // results are ignored.
        if (requestCode == PickerBuilder.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK && uri != null) {
            presenter.uploadFile(FileUtils.createAttachment(uri.toString(), this))
        }
    }

    override fun onAttachmentUploaded(attachment: Attachment) {
        attachments.add(attachment)
        showAttachments()
    }

    private fun showAttachments() {
        // Submitted files come first, then the new ones, one name per line. A submitted a.pdf and
        // an uploaded b.jpg give "a.pdf\nb.jpg". A null name leaves an empty line.
        findViewById<TextView>(R.id.tv_attachments).text = (submitted + attachments).joinToString("\n") { it.fileName.orEmpty() }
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
