package co.valmera.app.ui.tutor.batchdetails.homework.studenthw

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import app.assignment.AssignmentDetailView
import app.assignment.StudentHwView
import co.april2019.ls.R
import co.valmera.app.data.model.homework.AssignmentStudentDetail
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** One student's homework submission, as the tutor sees it. */
class StudentHwActivity : BaseActivity(), AssignmentDetailView {

    @Inject
    lateinit var presenter: StudentHwView<AssignmentDetailView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_hw)
        mActivityComponent.inject(this)
        presenter.attachView(this)
    }

    override fun showDetail(assignmentDetail: AssignmentStudentDetail?) {
        hideDetailProgress()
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
}
