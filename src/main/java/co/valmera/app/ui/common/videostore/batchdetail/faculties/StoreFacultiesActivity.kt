/*
 * Keeps a local list of the course's faculties filled from FacultyViewModel's LiveData and
 * rebuilds the list's adapter each time a page arrives. Save turns the adapter's checked items
 * into an active flag for every faculty and sends them all in one update. Adding from contacts
 * goes out to AddStudentsActivity and back through onActivityResult, and a successful add fetches
 * the first page again so the list is rebuilt from scratch.
 */
package co.valmera.app.ui.common.videostore.batchdetail.faculties

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.base2.FacultyViewModel
import app.selectable.SelectableAdapter
import co.april2019.ls.R
import co.valmera.app.data.model.contact.ContactModel
import co.valmera.app.data.model.videostore.overview.faculty.UpdateFacultyModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.base.Selectable
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity

/**
 * A course's faculties (PARAM_COURSE_ID), checked when active there; Save sends each one's new state.
 * "Add from contacts" picks contacts (AddStudentsActivity) and adds them as faculties, then lists the faculties again.
 */
class StoreFacultiesActivity : BaseActivity() {

    private lateinit var viewModel: FacultyViewModel
    /**
     * Collects faculties across responses; it is cleared only when a response is marked as the
     * first page.
     */
    private val faculties = ArrayList<UpdateFacultyModel>()
    private var adapter: SelectableAdapter? = null
    private var courseId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_faculties)
        courseId = intent.getIntExtra("PARAM_COURSE_ID", -1)
        viewModel = ViewModelProvider(this, viewModelFactory)[FacultyViewModel::class.java]
        findViewById<RecyclerView>(R.id.rv_faculties).layoutManager = LinearLayoutManager(this)
        viewModel.getAllFacultiesLiveData().observe(this) { resource ->
            resource.data?.let { (isFirst, model) ->
                if (isFirst) faculties.clear()
                // Appends, so a response that is not the first extends the list rather than
                // replacing it.
                faculties.addAll(model.facultiesModel?.facultiesInfoList.orEmpty())
                // A fresh adapter over a copy of the whole list replaces the old one on every
                // response.
                adapter = SelectableAdapter(ArrayList<Selectable>(faculties))
                findViewById<RecyclerView>(R.id.rv_faculties).adapter = adapter
                // The empty view follows the merged list, not just the latest response.
                findViewById<View>(R.id.tv_empty).visibility = if (faculties.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        // Only a successful update shows its message; other states are ignored here.
        viewModel.getUpdateFacultyLiveData().observe(this) { resource ->
            if (resource.status == ResourceStatus.SUCCESS) resource.data?.let { showToastMessage(it) }
        }
        viewModel.getAddFacultyLiveData().observe(this) { resource ->
            if (resource.status != ResourceStatus.SUCCESS) return@observe
            // Empty when the response carries no added-data model or no invalid contacts.
            val invalid = resource.data?.facultyAddedDataModel?.getInvalidContactsList().orEmpty()
            // No added-data model counts as full success; with one, a toast appears only when some
            // contacts were invalid, e.g. 2 invalid gives a count of "2".
            if (resource.data?.facultyAddedDataModel == null) showToast(getString(R.string.faculty_added_successfuly))
            else if (invalid.isNotEmpty()) showToast(getString(R.string.x_faculty_couldnt_added, invalid.size.toString()))
            // Runs after every successful add, whichever toast was shown, and reloads from the
            // first page.
            viewModel.fetchAllFaculties(true, courseId)
        }
        findViewById<TextView>(R.id.btn_add_faculty).setOnClickListener {
            startActivityForResult(AddStudentsActivity.pickIntent(this), REQUEST_CONTACTS)
        }
        findViewById<TextView>(R.id.btn_save).setOnClickListener {
            // Selected items are keyed by item id, so checks are looked up by each faculty's
            // itemId.
            val checked = adapter?.getSelectedItems().orEmpty()
            // Every faculty is sent, checked as 1 and unchecked as 0, so unchecking one makes it
            // inactive.
            viewModel.updateFaculties(courseId, ArrayList(faculties.map { faculty ->
                UpdateFacultyModel().apply { id = faculty.id; active = if (checked.containsKey(faculty.itemId)) 1 else 0 }
            }))
        }
        viewModel.fetchAllFaculties(true, courseId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val contacts = data?.getParcelableArrayListExtra<ContactModel>(AddStudentsActivity.PARAM_CONTACTS)
        // Contacts are only added for this request code, an OK result and a non-empty list.
        if (requestCode == REQUEST_CONTACTS && resultCode == RESULT_OK && !contacts.isNullOrEmpty()) viewModel.addFacultiesFromContacts(courseId, contacts)
    }

    companion object {
        /**
         * Identifies the contacts pick in onActivityResult.
         */
        private const val REQUEST_CONTACTS = 7
    }
}
