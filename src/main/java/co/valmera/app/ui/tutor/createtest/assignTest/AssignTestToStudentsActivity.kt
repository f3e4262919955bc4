/*
 * Lists a batch's students for assigning a test. onCreate injects the presenter, attaches this
 * activity as its view and asks it for the batch's students, using the batch code and test id from
 * the intent. The presenter answers through showStudents and showStudentCount. The selectable list
 * is a StudentSelectAdapter whose select-all callback does nothing, and the presenter is detached
 * in onDestroy.
 */
package co.valmera.app.ui.tutor.createtest.assignTest

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.ui.base.BaseActivity
import studentlist.StudentListPresenter
import studentlist.StudentListView
import studentlist.StudentSelectAdapter
import javax.inject.Inject

/** The students of a batch (PARAM_BATCH_CODE) to assign a batch test (PARAM_BATCH_TEST_ID) to. */
class AssignTestToStudentsActivity : BaseActivity(), StudentListView {

    @Inject
    lateinit var presenter: StudentListPresenter<StudentListView>

    /**
     * The adapter is built with an empty list when the activity is constructed, so the
     * RecyclerView can take it before any student arrives; showStudents later swaps in the data.
     */
    private val adapter = StudentSelectAdapter(ArrayList(), object : StudentSelectAdapter.StudentSelectListener {
        override fun onSelectionChanged(isAllSelected: Boolean) {}
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assign_test_to_students)
        // Injection must come before attachView, because the lateinit presenter is unset until
        // inject runs.
        mActivityComponent.inject(this)
        presenter.attachView(this)
        findViewById<RecyclerView>(R.id.rv_students).apply {
            layoutManager = LinearLayoutManager(this@AssignTestToStudentsActivity)
            adapter = this@AssignTestToStudentsActivity.adapter
        }
        // A missing test id extra reads as 0 and is passed on as null: no extra gives null, while
        // an id of 42 stays 42.
        presenter.fetchOnlineCourses(intent.getStringExtra(PARAM_BATCH_CODE),
            intent.getIntExtra(PARAM_BATCH_TEST_ID, 0).takeIf { it != 0 })
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showStudents(studentsList: List<StudentBaseModel>) {
        adapter.replaceStudents(studentsList)
    }

    override fun showStudentCount(count: Int) {
        findViewById<TextView>(R.id.tv_student_count).text = getString(R.string.students_count, count)
    }

    companion object {
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
        const val PARAM_BATCH_TEST_ID = "PARAM_BATCH_TEST_ID"
    }
}
