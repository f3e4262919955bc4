/*
 * Shows one folder of a batch as a single list of folders and resources, for a student or a tutor
 * chosen by PARAM_IS_STUDENT. onCreateView builds the BatchResourceViewModel, hands it the batch
 * from the arguments and observes its list, delete and rename results. initViews wires the list,
 * the add button and pull-to-refresh. Every reload goes through loadData, which resets the view
 * model, empties the adapter and fetches again. So opening a folder, a successful delete and an
 * added video all rebuild the list. The adapter is built on this fragment's folders and resources
 * lists, and rename positions are counted from them.
 */
package app.resources.batch

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ResourcesBinding
import app.ui.base.BasePermissionFragment
import co.april2019.ls.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.freeresources.FolderModel
import co.valmera.app.data.model.resources.ResourceItem
import co.valmera.app.ui.base.ResourceStatus
import ui.resources.AddResourceActivity

/**
 * A batch's resources (the batch screens' Resources tab): the folders and resources of the open folder through
 * [BatchResourceViewModel], a tutor's list or a student's. A folder opens in place, a resource opens its link; a tutor
 * adds a video ([AddResourceActivity], the header's button), renames or deletes a resource and deletes a folder.
 */
open class ResourcesFragment : BasePermissionFragment(), FolderResourceAdapter.ResourceActionListener {

    protected lateinit var binding: ResourcesBinding
    protected lateinit var viewModel: BatchResourceViewModel
    private val folders = ArrayList<FolderModel>()
    private val resources = ArrayList<ResourceItem>()
    /**
     * Built lazily because canEdit reads the fragment arguments, which exist only after
     * newInstance has set them.
     */
    private val adapter by lazy { FolderResourceAdapter(folders, resources, this, false, canEdit()) }

    /**
     * Registered as a field initializer, before the fragment starts, as registerForActivityResult
     * requires; a cancelled add changes nothing.
     */
    private val addLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) onResourceAdded(it.data)
    }

    protected open fun inject() {
        buildInjector()?.inject(this)
    }

    /** Loads the open folder's next page. */
    protected open fun fetch() {
        // Students and tutors load through different view model calls; subclasses override this to
        // load another list.
        if (isStudent()) viewModel.fetchStudentResources() else viewModel.fetchBatchResources()
    }

    /** A video was added: the list is loaded again. */
    protected open fun onResourceAdded(data: Intent?) = loadData()

    /**
     * Missing arguments or a missing flag count as a tutor.
     */
    private fun isStudent() = arguments?.getBoolean(PARAM_IS_STUDENT) == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ResourcesBinding.inflate(inflater, container, false)
        inject()
        viewModel = ViewModelProvider(this, vmFactory)[BatchResourceViewModel::class.java]
        // A batch missing from the arguments is passed on as null.
        viewModel.setBatch(arguments?.getParcelable(PARAM_BATCH))
        viewModel.getResourcesResult().observe(viewLifecycleOwner) { result ->
            if (result.status != ResourceStatus.SUCCESS) return@observe
            // Each successful page is appended, so loadData must clear the adapter first; a
            // missing folder or video list appends nothing.
            adapter.addFolders(result.data?.data?.folders ?: arrayListOf())
            adapter.addResources(result.data?.data?.videos ?: arrayListOf())
            // The total is the adapter's whole row count, folders included, not just this page.
            binding.sectionBinding.totalCountText.text = getString(R.string.total_x, adapter.itemCount)
            binding.noResourcesLayout.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            binding.title.text = getEmptyMessage()
        }
        // A successful delete reloads the open folder from scratch instead of removing the single
        // row.
        viewModel.getResourceDeleteResult().observe(viewLifecycleOwner) { if (it.status == ResourceStatus.SUCCESS) loadData() }
        viewModel.getFolderDeleteResult().observe(viewLifecycleOwner) { if (it.status == ResourceStatus.SUCCESS) loadData() }
        // Only the renamed row's title changes, at the position given when the rename was
        // requested; a null title shows as empty.
        viewModel.getRenameResult().observe(viewLifecycleOwner) { result ->
            result.data?.takeIf { result.status == ResourceStatus.SUCCESS }?.let { adapter.updateTitle(it.title.orEmpty(), it.position) }
        }
        return binding.root
    }

    override fun initViews(view: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.sectionBinding.sortLayout.visibility = View.GONE
        binding.headerBinding.importButton.visibility = if (canEdit()) View.VISIBLE else View.GONE
        binding.headerBinding.importButton.setOnClickListener {
            // The add screen gets the batch and the open folder's id, taken when the button is
            // tapped.
            addLauncher.launch(AddResourceActivity.intent(requireContext(), viewModel.getBatch(), viewModel.getParentFolderId(), viewModel.isCoOwner()))
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner stops at once; the reload itself shows no refresh indicator.
            binding.swipeRefreshLayout.isRefreshing = false
            loadData()
        }
    }

    override fun loadData() {
        // Resetting the view model, clearing the rows and then fetching keeps old rows from mixing
        // with the new first page.
        viewModel.reset()
        adapter.clearAll()
        fetch()
    }

    override fun onResourceClicked(resource: ResourceItem) {
        // A resource without a url does nothing on tap; any app that handles the link may open it.
        resource.url?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    /** A tutor's options on a resource: rename or delete. */
    override fun onResourceLongPressed(resource: ResourceItem) {
        // Item 0 renames and item 1 deletes. The row position counts folders first: with 3
        // folders, the resource at index 1 is row 4.
        AlertDialog.Builder(requireContext()).setTitle(resource.title)
            .setItems(arrayOf(getString(R.string.rename), getString(R.string.delete))) { _, which ->
                if (which == 0) onResourceRenameRequested(resource, folders.size + resources.indexOf(resource))
                else onResourceDeleteRequested(resource)
            }.show()
    }

    /**
     * canShare returns false, so there is nothing to do here.
     */
    override fun onResourceShareRequested(resource: ResourceItem) {}

    override fun onResourceRenameRequested(resource: ResourceItem, position: Int) {
        // The field starts with the current title, and its text is passed on as typed.
        val name = EditText(requireContext()).apply { setText(resource.title) }
        AlertDialog.Builder(requireContext()).setTitle(R.string.rename).setView(name)
            .setPositiveButton(R.string.rename) { _, _ -> rename(resource.id, name.text.toString(), position) }.show()
    }

    /**
     * Open so that subclasses can rename through another view model call.
     */
    protected open fun rename(videoId: Int, name: String, position: Int) = viewModel.renameBatchResource(videoId, name, position)

    override fun onResourceDeleteRequested(resource: ResourceItem) = viewModel.deleteResources(resource.id)

    override fun onFolderClicked(folder: FolderModel) = onFolderOpened(folder)

    override fun onFolderOpened(folder: FolderModel) {
        // The tapped folder becomes the parent, and the list reloads to show its contents.
        viewModel.setParentFolderId(folder.id)
        loadData()
    }

    /** A tutor's option on a folder: delete it. */
    override fun onFolderEdited(folder: FolderModel) {
        // The only item deletes the folder, so any pick deletes it.
        AlertDialog.Builder(requireContext()).setTitle(folder.name)
            .setItems(arrayOf(getString(R.string.delete_folder))) { _, _ -> deleteFolder(folder.id) }.show()
    }

    protected open fun deleteFolder(folderId: Int) = viewModel.deleteBatchFolder(folderId)

    override fun formatName(folderName: String): String? = folderName

    /**
     * With no selection, a folder tap always opens the folder.
     */
    override fun canSelect() = false

    /**
     * Only students are read-only; a tutor may add, rename and delete.
     */
    override fun canEdit() = !isStudent()

    override fun isReadOnly() = !canEdit()

    override fun canDelete() = canEdit()

    override fun canShare() = false

    override fun getEmptyMessage(): String = getString(R.string.no_resources_yet)

    companion object {
        const val PARAM_BATCH = "PARAM_BATCH"
        const val PARAM_IS_STUDENT = "PARAM_IS_STUDENT"

        fun newInstance(batch: BatchBaseModel?, isStudent: Boolean) = ResourcesFragment().apply {
            arguments = Bundle().apply {
                putParcelable(PARAM_BATCH, batch)
                putBoolean(PARAM_IS_STUDENT, isStudent)
            }
        }
    }
}
