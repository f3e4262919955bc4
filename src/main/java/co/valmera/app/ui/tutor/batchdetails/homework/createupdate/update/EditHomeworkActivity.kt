/*
 * Hosts the same layout and form fragment as the add screen, filled from the PARAM_HOMEWORK extra.
 * The form's save goes to the presenter's editHomework, and its success returns RESULT_OK and
 * closes the screen.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update

import android.os.Bundle
import app.di.common.HomeworkCreateUpdateFragment
import co.april2019.ls.R
import co.valmera.app.data.model.homework.AssignmentDetail
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject
import updatehomework.UpdateHomeworkMvpPresenter
import updatehomework.UpdateHomeworkView

/** Holds the homework form filled with the homework given (extras named as the form's arguments), and sends the edit. */
class EditHomeworkActivity : BaseActivity(), UpdateHomeworkView, HomeworkCreateUpdateFragment.HomeworkSaveListener {

    @Inject
    lateinit var presenter: UpdateHomeworkMvpPresenter<UpdateHomeworkView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_homework)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        if (savedInstanceState == null) {
            // HomeworkDetailActivity forwards all its own extras with PARAM_HOMEWORK. So batch
            // code, student count and batch id arrive only if it received them; absent ones become
            // null, 0 and -1.
            supportFragmentManager.beginTransaction().add(R.id.fl_homework_form, HomeworkCreateUpdateFragment.createInstance(
                intent.getParcelableExtra("PARAM_HOMEWORK"), intent.getStringExtra("PARAM_BATCH_CODE"), true,
                intent.getIntExtra("PARAM_TOTAL_STUDENTS", 0), intent.getIntExtra("PARAM_BATCH_ID", -1))).commit()
        }
    }

    override fun onSaveRequested(assignmentDetail: AssignmentDetail) {
        // The homework's id travels inside the detail, not as a separate extra.
        presenter.editHomework(assignmentDetail)
    }

    override fun onHomeworkSaved() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
