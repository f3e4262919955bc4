package co.valmera.app.ui.common.videostore.batchdetail.faculties

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.base2.FacultyViewModel
import app.selectable.SelectableAdapter
import co.april2019.ls.R
import co.valmera.app.data.model.videostore.overview.faculty.UpdateFacultyModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.base.Selectable

/**
 * A course's faculties (PARAM_COURSE_ID), checked when active there; Save sends each one's new state.
 */
class StoreFacultiesActivity : BaseActivity() {

    private lateinit var viewModel: FacultyViewModel
    private val faculties = ArrayList<UpdateFacultyModel>()
    private var adapter: SelectableAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_faculties)
        val courseId = intent.getIntExtra("PARAM_COURSE_ID", -1)
        viewModel = ViewModelProvider(this, viewModelFactory)[FacultyViewModel::class.java]
        findViewById<RecyclerView>(R.id.rv_faculties).layoutManager = LinearLayoutManager(this)
        viewModel.getAllFacultiesLiveData().observe(this) { resource ->
            resource.data?.let { (isFirst, model) ->
                if (isFirst) faculties.clear()
                faculties.addAll(model.facultiesModel?.facultiesInfoList.orEmpty())
                adapter = SelectableAdapter(ArrayList<Selectable>(faculties))
                findViewById<RecyclerView>(R.id.rv_faculties).adapter = adapter
                findViewById<View>(R.id.tv_empty).visibility = if (faculties.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        viewModel.getUpdateFacultyLiveData().observe(this) { resource ->
            if (resource.status == ResourceStatus.SUCCESS) resource.data?.let { showToastMessage(it) }
        }
        findViewById<TextView>(R.id.btn_save).setOnClickListener {
            val checked = adapter?.getSelectedItems().orEmpty()
            viewModel.updateFaculties(courseId, ArrayList(faculties.map { faculty ->
                UpdateFacultyModel().apply { id = faculty.id; active = if (checked.containsKey(faculty.itemId)) 1 else 0 }
            }))
        }
        viewModel.fetchAllFaculties(true, courseId)
    }
}
