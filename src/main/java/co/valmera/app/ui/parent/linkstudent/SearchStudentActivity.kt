/*
 * Lets a parent search for students and link them. The search button sends trimmed text to the
 * presenter, which answers through showStudents or showEmptyState. Tapping a row sends that row's
 * student to addStudent. At start, the list shows the presenter's selected students.
 */
package co.valmera.app.ui.parent.linkstudent

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import app.di.linkstudent.SearchStudentMvpView
import app.di.linkstudent.SearchStudentView
import co.april2019.ls.R
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** A parent links students: searches them, picks one from the results to link, and sees the students linked so far. */
class SearchStudentActivity : BaseActivity(), SearchStudentMvpView {

    @Inject
    lateinit var presenter: SearchStudentView<SearchStudentMvpView>

    private lateinit var adapter: ArrayAdapter<String>
    /**
     * The students behind the rows, in row order, so a tapped position picks its own student.
     */
    private var shown: List<StudentBaseModel> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_student)
        mActivityComponent.inject(this)
        presenter.attachView(this)

        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList())
        findViewById<ListView>(R.id.lv_students).apply {
            adapter = this@SearchStudentActivity.adapter
            // a student of the search results is linked; the linked ones stay as they are
            setOnItemClickListener { _, _, position, _ ->
                shown.getOrNull(position)?.takeIf { it !in presenter.getSelectedStudents() }?.let { presenter.addStudent(it) }
            }
        }
        val search = findViewById<EditText>(R.id.et_search_student)
        findViewById<Button>(R.id.btn_search_student).setOnClickListener {
            // Blank or whitespace-only text sends no search.
            search.text.toString().trim().takeIf { it.isNotEmpty() }?.let { presenter.searchStudents(it) }
        }
        showStudents(presenter.getSelectedStudents())
    }

    override fun showStudents(students: ArrayList<StudentBaseModel>?) {
        // toList makes a copy, so later changes to the list passed in cannot shift the rows out of
        // line with their positions.
        shown = students.orEmpty().toList()
        adapter.clear()
        shown.forEach { adapter.add(it.name) }
        // The empty text shows whenever no students came, including for a null list.
        findViewById<TextView>(R.id.tv_empty).visibility = if (adapter.isEmpty) View.VISIBLE else View.GONE
    }

    override fun showEmptyState() {
        // shown is cleared along with the rows so the two stay in step.
        shown = emptyList()
        adapter.clear()
        findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
