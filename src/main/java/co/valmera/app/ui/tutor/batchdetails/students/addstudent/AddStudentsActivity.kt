/*
 * Reads the phone's contacts once READ_CONTACTS is granted and lists them with checkmarks,
 * collecting the checked ones in selected. In pick-only mode, Done returns selected to the caller.
 * Otherwise Done passes them to the view model, whose students LiveData drives the progress bar
 * and finishes with RESULT_OK on success. Refused contacts arrive through the error LiveData and
 * open the error sheet. This activity is the sheet's listener: it retries chosen contacts, closes,
 * or swaps its content to the list of failures and back.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentSelectContactsBinding
import app.binding.StudentErrorListBinding
import app.contacts.AddContactsViewModel
import app.di.payment.getCountryCode
import app.errors.sheet.ErrorBottomSheet
import co.valmera.app.data.model.contact.ContactModel
import co.valmera.app.data.model.student.ContactErrorModel
import co.valmera.app.data.model.student.StudentErrorModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import contacterror.ContactErrorAdapter

/**
 * Adds students to a tutor's batch (PARAM_BATCH_CODE) from the phone's contacts: the picked ones are sent,
 * the ones the server refuses are shown in an [ErrorBottomSheet], whose review action lists them. Finishes with
 * RESULT_OK once added. Opened by [pickIntent], it only picks: Done hands the picked contacts back (PARAM_CONTACTS).
 */
class AddStudentsActivity : BaseActivity(), ErrorBottomSheet.ErrorSheetListener {

    private lateinit var binding: FragmentSelectContactsBinding
    private lateinit var viewModel: AddContactsViewModel
    private var batchCode: String? = null
    /**
     * Filled from the contacts provider, and row positions index it.
     */
    private val contacts = ArrayList<ContactModel>()
    /**
     * Row taps toggle entries here. Its order is the tapping order, and that order is what Done
     * sends or returns.
     */
    private val selected = ArrayList<ContactModel>()
    /**
     * The last error result is kept so that the review action can list its failures later.
     */
    private var errors: StudentErrorModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentSelectContactsBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        batchCode = intent.getStringExtra("PARAM_BATCH_CODE")
        viewModel = ViewModelProvider(this, viewModelFactory)[AddContactsViewModel::class.java]
        // The batch code is handed to the view model as its token.
        viewModel.token = batchCode
        viewModel.countryCode = getCountryCode()
        // Only the status of the students result is used here.
        viewModel.studentsLiveData.observe(this) { onStudentsResult(it.status) }
        // Error results without data are skipped, so no empty sheet opens.
        viewModel.studentErrorLiveData.observe(this) { resource -> resource.data?.let { showErrors(it) } }
        binding.rvContacts.layoutManager = LinearLayoutManager(this)
        binding.fabDone.setOnClickListener {
            // Pick-only mode never calls the server and returns even an empty selection. In add
            // mode an empty selection does nothing.
            if (intent.getBooleanExtra(PARAM_PICK_ONLY, false)) {
                setResult(RESULT_OK, Intent().putParcelableArrayListExtra(PARAM_CONTACTS, ArrayList(selected)))
                finish()
            } else if (selected.isNotEmpty()) viewModel.addStudentsFromContacts(ArrayList(selected), 1)
        }
        // Contacts load at once if permission is already granted. Otherwise they wait for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) showContacts()
        else ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), REQUEST_CONTACTS)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, as after an interrupted request, counts as a denial and shows the
        // empty notice.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) showContacts()
        else binding.tvNoContacts.visibility = View.VISIBLE
    }

    private fun showContacts() {
        // Sorted by display name, and the cursor is closed by use. A null cursor leaves the list
        // empty. Each phone number is its own row, so a person with two numbers appears twice.
        contentResolver.query(Phone.CONTENT_URI, arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER), null, null, Phone.DISPLAY_NAME)?.use {
            // A null name becomes an empty string. The number stays nullable and is shown with
            // orEmpty.
            while (it.moveToNext()) contacts.add(ContactModel().apply { name = it.getString(0) ?: ""; mobile = it.getString(1) })
        }
        binding.tvNoContacts.visibility = if (contacts.isEmpty()) View.VISIBLE else View.GONE
        // The adapter is set only after the contacts are read, so the list binds once with the
        // full data.
        binding.rvContacts.adapter = ContactsAdapter()
    }

    private fun onStudentsResult(status: ResourceStatus) {
        // Any status other than LOADING hides the progress, including an error.
        binding.progressBar.root.visibility = if (status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
        if (status == ResourceStatus.SUCCESS) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun showErrors(model: StudentErrorModel) {
        // Stored before the sheet opens, so that onSecondaryAction can read it later.
        errors = model
        // The progress is hidden here as well, whatever status the students result has.
        binding.progressBar.root.visibility = View.GONE
        ErrorBottomSheet.newInstance(model, batchCode).also { it.listener = this }
            .show(supportFragmentManager, ErrorBottomSheet::class.java.simpleName)
    }

    /**
     * Contacts chosen in the sheet are retried through the view model.
     */
    override fun onContactsSelected(contacts: ArrayList<ContactErrorModel>) = viewModel.addStudentsFromErrorContacts(contacts)

    /** The tutor's action: the students that could be added are in, the screen closes. */
    override fun onPrimaryAction() {
        setResult(RESULT_OK)
        finish()
    }

    /** The review action: the contacts that were not added, with the server's reason; "Add students" goes back to the contacts. */
    override fun onSecondaryAction() {
        // With no stored result the list is empty and the count reads zero.
        val failed = errors?.errorList ?: ArrayList()
        val list = StudentErrorListBinding.inflate(layoutInflater, null, false)
        list.headerText.text = errors?.heading
        // failed.size selects the plural form and is also passed as the format argument.
        list.errorCountText.text = resources.getQuantityString(co.april2019.ls.R.plurals.contacts_not_added, failed.size, failed.size)
        list.recyclerView.layoutManager = LinearLayoutManager(this)
        list.recyclerView.adapter = ContactErrorAdapter(failed)
        // Restores the contact layout. The binding, its adapter and selected are kept, so picks
        // survive the switch.
        list.addStudentButton.setOnClickListener { setContentView(binding.root) }
        setContentView(list.root)
    }

    /** The phone's contacts, each row checked when picked. */
    private inner class ContactsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = contacts.size

        /**
         * Uses the platform's multiple-choice row, whose root is a CheckedTextView, as
         * onBindViewHolder relies on when it casts.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(layoutInflater.inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val contact = contacts[position]
            (holder.itemView as CheckedTextView).apply {
                text = "${contact.name}\n${contact.mobile.orEmpty()}"
                // The check is recomputed from selected on every bind, so a recycled row never
                // keeps another contact's mark.
                isChecked = contact in selected
                setOnClickListener {
                    // Toggles the contact: remove returns false when the contact is absent, and it
                    // is then added. Example: the first tap adds, the second removes.
                    if (!selected.remove(contact)) selected.add(contact)
                    isChecked = contact in selected
                }
            }
        }
    }

    companion object {
        private const val REQUEST_CONTACTS = 1
        /**
         * Private, so callers set this mode through pickIntent.
         */
        private const val PARAM_PICK_ONLY = "PARAM_PICK_ONLY"
        const val PARAM_CONTACTS = "PARAM_CONTACTS"

        /** Picks contacts from the phone's address book for the caller, which gets them as PARAM_CONTACTS. */
        fun pickIntent(context: Context): Intent = Intent(context, AddStudentsActivity::class.java).putExtra(PARAM_PICK_ONLY, true)
    }
}
