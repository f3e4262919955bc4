package co.valmera.app.ui.parent.linkstudent

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import app.di.linkstudent.SearchStudentMvpView
import app.di.linkstudent.SearchStudentView
import co.april2019.ls.R
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** A parent links students: the students linked so far are listed. */
class SearchStudentActivity : BaseActivity(), SearchStudentMvpView {

    @Inject
    lateinit var presenter: SearchStudentView<SearchStudentMvpView>

    private lateinit var adapter: ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_student)
        mActivityComponent.inject(this)
        presenter.attachView(this)

        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList())
        findViewById<ListView>(R.id.lv_students).adapter = adapter
        showStudents(presenter.getSelectedStudents())
    }

    override fun showStudents(students: ArrayList<StudentBaseModel>?) {
        adapter.clear()
        students?.forEach { adapter.add(it.name) }
        findViewById<TextView>(R.id.tv_empty).visibility = if (adapter.isEmpty) View.VISIBLE else View.GONE
    }

    override fun showEmptyState() {
        adapter.clear()
        findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
