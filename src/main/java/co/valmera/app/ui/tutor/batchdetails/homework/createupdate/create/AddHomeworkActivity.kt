/*
 * Hosts the homework form fragment, which calls onSaveRequested with the AssignmentDetail it
 * built. The presenter creates the homework under the batch id extra and calls onHomeworkSaved.
 * That returns RESULT_OK and closes the screen.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create

import android.os.Bundle
import app.di.common.HomeworkCreateUpdateFragment
import co.april2019.ls.R
import co.valmera.app.data.model.homework.AssignmentDetail
import co.valmera.app.ui.base.BaseActivity
import createhomework.CreateHomeworkMvpPresenter
import createhomework.CreateHomeworkView
import javax.inject.Inject

/** Holds the homework form for a new homework of the batch the homework list opened it for, and sends it. */
class AddHomeworkActivity : BaseActivity(), CreateHomeworkView, HomeworkCreateUpdateFragment.HomeworkSaveListener {

    @Inject
    lateinit var presenter: CreateHomeworkMvpPresenter<CreateHomeworkView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_homework)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        // After a recreation the fragment manager restores the form itself, so the form is added
        // only on first creation to avoid a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_homework_form, HomeworkCreateUpdateFragment.createInstance(null,
                intent.getStringExtra("PARAM_BATCH_CODE"), false, intent.getIntExtra("PARAM_TOTAL_STU", 0), intent.getIntExtra("PARAM_BATCH_ID", -1))).commit()
        }
    }

    override fun onSaveRequested(assignmentDetail: AssignmentDetail) {
        // A missing batch id is sent as -1.
        presenter.createHomework(intent.getIntExtra("PARAM_BATCH_ID", -1), assignmentDetail)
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
