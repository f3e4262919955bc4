/*
 * Lists the students of a homework in one of two modes, chosen by whether PARAM_HOMEWORK_ID
 * arrived. Without it, the batch's students are loaded by batch code, and approve hands the
 * selection back to the caller. With it, the adapter goes into bulk mode and submitted students
 * are loaded. Approve then asks the presenter to bulk-approve, and the screen finishes in
 * onBulkApproveSuccess. The submitted list mirrors the adapter's rows, so a tapped row's position
 * turns into a student id.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.selectStudent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.homework.AssignmentStudentDetailsModel
import co.valmera.app.data.model.homework.AssignmentStudentInfoModel
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwActivity
import homework.students.HomeworkStudentsPresenter
import homework.students.HomeworkStudentsView
import homework.students.StudentSelectionAdapter
import javax.inject.Inject

/**
 * The students of a homework: those of the batch (to choose whom a homework goes to, returned as the form's EXTRA_ items) or, for a
 * homework given (PARAM_HOMEWORK_ID), those who submitted it, whose submissions the tutor approves at once; a student's
 * answers open that student's submission.
 */
class SelectHomeworkStudentActivity : BaseActivity(), HomeworkStudentsView {

    @Inject
    lateinit var presenter: HomeworkStudentsPresenter<HomeworkStudentsView>

    private val adapter = StudentSelectionAdapter(ArrayList())
    /**
     * -1 selects picker mode. It decides which load runs and what the approve button does.
     */
    private var homeworkId = -1
    /**
     * In bulk mode this is filled in the same order as the adapter's rows, so a row's adapter
     * position indexes it directly.
     */
    private val submitted = ArrayList<AssignmentStudentInfoModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_homework_student)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        homeworkId = intent.getIntExtra(PARAM_HOMEWORK_ID, -1)
        val selectAll = findViewById<CheckBox>(R.id.cb_select_all)
        // The adapter reports changes of its select-all state here, so the checkbox follows taps
        // on single rows.
        adapter.setSelectionListener(object : StudentSelectionAdapter.SelectAllListener {
            override fun onSelectAllChanged(selected: Boolean) {
                selectAll.isChecked = selected
            }
        })
        // The box has already toggled when the click listener runs, so the adapter gets its new
        // state.
        selectAll.setOnClickListener { adapter.selectAll(selectAll.isChecked) }
        val list = findViewById<RecyclerView>(R.id.rv_students).apply {
            layoutManager = LinearLayoutManager(this@SelectHomeworkStudentActivity)
            adapter = this@SelectHomeworkStudentActivity.adapter
        }
        // The answers handler is attached per row as rows are attached. The position is read at
        // click time, so the index follows the row's current binding even after recycling.
        list.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.findViewById<View>(R.id.tv_answers).setOnClickListener {
                    startActivity(Intent(this@SelectHomeworkStudentActivity, StudentHwActivity::class.java)
                        .putExtra(StudentHwActivity.PARAM_HOMEWORK_ID, homeworkId)
                        .putExtra(StudentHwActivity.PARAM_STUDENT_ID, submitted[list.getChildAdapterPosition(view)].studentId))
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        findViewById<View>(R.id.btn_approve).setOnClickListener {
            // In picker mode the select-all flag and both id lists go back to the caller at once.
            // Otherwise the same values go to bulkApproveStudents, and the screen stays open until
            // onBulkApproveSuccess.
            if (homeworkId == -1) {
                setResult(Activity.RESULT_OK, Intent().putExtra("EXTRA_IS_ALL_SELECTED", selectAll.isChecked)
                    .putIntegerArrayListExtra("EXTRA_SELECTED_ITEMS", ArrayList(adapter.getSelectedIds()))
                    .putIntegerArrayListExtra("EXTRA_UNSELECTED_ITEMS", ArrayList(adapter.getDeselectedIds())))
                finish()
            } else presenter.bulkApproveStudents(homeworkId, ArrayList(adapter.getSelectedIds()),
                ArrayList(adapter.getDeselectedIds()), selectAll.isChecked, 0)
        }
        if (homeworkId != -1) {
            adapter.setBulkMode(true)
            presenter.loadSubmittedStudents(homeworkId, true, null)
        } else {
            // A missing batch code is sent as an empty string rather than null.
            presenter.loadStudents(intent.getStringExtra(PARAM_BATCH_CODE) ?: "", true, null)
        }
    }

    /**
     * clear replaces the rows and false appends them. Both loads in onCreate pass true.
     */
    override fun showStudents(clear: Boolean, students: ArrayList<StudentBaseModel>) {
        if (clear) adapter.setStudents(students) else adapter.addStudents(students)
    }

    override fun showSubmittedStudents(clear: Boolean, model: AssignmentStudentDetailsModel) {
        // A null student list counts as empty, so a clearing call still empties both lists.
        val students = model.students ?: ArrayList()
        // submitted is cleared and filled exactly as the adapter is, which keeps the two
        // index-aligned for the answers click.
        if (clear) submitted.clear()
        submitted.addAll(students)
        if (clear) adapter.setStudents(students) else adapter.addStudents(students)
    }

    override fun onBulkApproveSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_BATCH_CODE = "EXTRA_BATCH_CODE"
        const val PARAM_HOMEWORK_ID = "PARAM_HOMEWORK_ID"
    }
}
