/*
 * Shows one level of a folder tree for a set of course ids as a paged, searchable list, and lets
 * the user highlight a folder and confirm it. newInstance packs the inputs into a Bundle, onCreate
 * reads them back, and onCreateView injects dependencies, obtains GlobalFolderViewModel, observes
 * it, builds the views and requests the first page. Later pages are requested when the list is
 * scrolled to its end. Search text is debounced, stored in viewModel.searchQuery and triggers a
 * reload from the first page. Row taps and the Done button are reported to the host, which must
 * implement FolderSelectionListener.
 */
package app.telrania

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentGlobalFolderBinding
import extensions.isGreaterThan
import app.ui.base.BasePermissionFragment
import app.ui.base.Resource
import co.april2019.ls.R
import co.valmera.app.data.model.liveClasses.FolderDetailsResult
import co.valmera.app.data.model.liveClasses.GlobalFolderDataModel
import co.valmera.app.ui.base.ResourceStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Implements the adapter's Listener so row taps and selection changes come back here before being
 * passed to the host.
 */
class GlobalFolderFragment : BasePermissionFragment(), FolderStructureAdapter.Listener {

    companion object {
        private const val PARAM_COURSE_IDS = "param_course_ids"
        private const val PARAM_PARENT_ID = "param_parent_folder_id"
        private const val PARAM_SELECTED_PARENT_ID = "param_selected_parent_folder_id"
        private const val PARAM_PARENT_FOLDER_NAME = "param_parent_folder_name"

        fun newInstance(
            context: Context,
            courseIds: ArrayList<Int>,
            selectedParentFolderId: Int?,
            parentFolderId: Int?,
            parentFolderName: String? = null
        ): GlobalFolderFragment {
            val fragment = GlobalFolderFragment()
            val extras = Bundle()
            extras.putIntegerArrayList(PARAM_COURSE_IDS, courseIds)
            // A null parent id is stored as 0, so loadFolders always receives a non-null id from
            // this fragment.
            extras.putInt(PARAM_PARENT_ID, parentFolderId ?: 0)
            // A null selection is stored as -1, which the adapter receives as the initially
            // selected id.
            extras.putInt(PARAM_SELECTED_PARENT_ID, selectedParentFolderId ?: -1)
            // Without an explicit name, the select_folder string is used as the title prefix.
            extras.putString(PARAM_PARENT_FOLDER_NAME, parentFolderName ?: context.getString(R.string.select_folder))
            fragment.arguments = extras
            return fragment
        }
    }

    lateinit var binding: FragmentGlobalFolderBinding
    lateinit var viewModel: GlobalFolderViewModel
    /**
     * Stays null if no arguments were set, and then fetchFolders silently does nothing.
     */
    private var courseIds: ArrayList<Int>? = null
    private var parentFolderId: Int = 0
    /**
     * Holds -1 or a real id after onCreate, because Bundle.getInt returns a plain Int.
     */
    private var selectedParentFolderId: Int? = -1
    private var parentFolderName: String? = ""
    lateinit var folderStructureAdapter: FolderStructureAdapter
    /**
     * Set in onAttach to the host context.
     */
    var callback: FolderSelectionListener? = null
    var searchSubject: PublishSubject<String>? = null
    var searchDisposable: Disposable? = null

    interface FolderSelectionListener {
        fun onFolderPicked(folder: FolderDetailsResult)
        fun onConfirmSelection(folder: FolderDetailsResult)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement FolderSelectionListener throws, so a host
        // missing the listener fails at attach rather than on the first tap.
        callback = if (context is FolderSelectionListener) {
            context
        } else {
            throw RuntimeException("$context must implement GlobalFolderStructureFragmentCallback")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, every field keeps its default value.
        arguments?.let {
            courseIds = it.getIntegerArrayList(PARAM_COURSE_IDS)
            parentFolderId = it.getInt(PARAM_PARENT_ID)
            selectedParentFolderId = it.getInt(PARAM_SELECTED_PARENT_ID)
            parentFolderName = it.getString(PARAM_PARENT_FOLDER_NAME)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGlobalFolderBinding.inflate(inflater, container, false)
        val view = binding.root
        // Injection has to run before the next line, which uses presenter as the ViewModel
        // factory.
        attachPresenter(view)
        viewModel = ViewModelProvider(this, presenter).get(GlobalFolderViewModel::class.java)
        observeViewModel()
        // initViews creates the adapter, so it must run before fetchFolders, which calls
        // clearItems on the lateinit adapter.
        initViews(view)
        fetchFolders(true)

        return view
    }

    private fun attachPresenter(view: View) {
        buildInjector().inject(this)
    }

    override fun initViews(view: View) {
        folderStructureAdapter = FolderStructureAdapter(ArrayList(), this, selectedParentFolderId)
        binding.rvFolders.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = folderStructureAdapter
        }
        binding.ivBack.setOnClickListener { requireActivity().onBackPressed() }
        binding.btnDone.setOnClickListener {
            // A position of -1 means no row is selected, and the tap is ignored.
            val position = folderStructureAdapter.selectedPosition
            if (position == -1) {
                return@setOnClickListener
            }
            callback?.onConfirmSelection(folderStructureAdapter.selectedFolder)
        }

        // Loads the next page once the list has been scrolled to its end
        binding.rvFolders.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false only at the bottom, and the idle check limits
                // this to one fetch per scroll that comes to rest.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // isLoading blocks a second request while one is running, and hasMore turns
                    // false once the view model receives a page shorter than its page size.
                    if (!viewModel.isLoading && viewModel.hasMore) {
                        fetchFolders(false)
                    }
                }
            }
        })
        setupSearch()
    }

    override fun onFolderChosen(folder: FolderDetailsResult) {
        callback?.onFolderPicked(folder)
    }

    /**
     * The first selection enables Done and makes it fully opaque; later selections change nothing
     * here.
     */
    override fun onSelectionChanged(folder: FolderDetailsResult) {
        if (!binding.btnDone.isEnabled) {
            binding.btnDone.isEnabled = true
            binding.btnDone.alpha = 1F
        }
    }

    private fun setupSearch() {
        binding.layoutSearch.searchOption.visibility = View.GONE
        binding.layoutSearch.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The text is trimmed, so typing only spaces emits an empty query; nothing is
                // emitted until searchSubject exists.
                searchSubject?.onNext(p0.toString().trim())
            }

            override fun afterTextChanged(p0: Editable?) {}
        })

        // The subject is created after the watcher is attached, and the safe call in onTextChanged
        // drops earlier events.
        searchSubject = PublishSubject.create()
        // Debouncing by 750 ms turns quick typing, such as "a", "ab", "abc" within that window,
        // into a single reload for "abc". An empty query becomes null, so clearing the box reloads
        // the unfiltered list. An error only prints a stack trace and ends the subscription.
        searchDisposable = searchSubject
            ?.debounce(750L, TimeUnit.MILLISECONDS)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { query: String ->
                    viewModel.searchQuery = if (query.isNullOrEmpty()) null else query
                    // Every new query restarts from the first page and clears the current list.
                    fetchFolders(true)
                },
                { throwable: Throwable ->
                    throwable.printStackTrace()
                }
            )
    }

    /**
     * With isClearList true, the adapter is emptied here and the view model resets its paging, so
     * results restart from offset 0.
     */
    private fun fetchFolders(isClearList: Boolean) {
        courseIds?.let {
            if (isClearList) {
                folderStructureAdapter.clearItems()
            }
            viewModel.loadFolders(isClearList, it, parentFolderId, viewModel.searchQuery)
        }
    }

    private fun observeViewModel() {
        viewModel.folderLiveData.observe(viewLifecycleOwner) { response: Resource<GlobalFolderDataModel> ->
            when (response.status) {
                ResourceStatus.SUCCESS -> {
                    hideProgress()
                    // Only non-empty result lists reach the adapter, so an empty later page leaves
                    // the rows already shown untouched.
                    response.data?.folderDetailsResult?.takeIf { it.size.isGreaterThan(0) }?.let {
                        folderStructureAdapter.setItems(it)
                    }

                    // The empty state depends on the adapter's total count, not on the latest
                    // page, so a later empty page still leaves a populated list visible.
                    if (!folderStructureAdapter.itemCount.isGreaterThan(0)) {
                        showEmptyState()
                    } else {
                        binding.layoutNoData.llNoData.visibility = View.INVISIBLE
                        binding.contentLayout.visibility = View.VISIBLE
                    }
                    // The title combines the folder name with the folderCount from the latest
                    // response, for example "Select folder (12)".
                    binding.tvTitle.text = "$parentFolderName (${response.data?.folderCount})"
                }

                // A failed request shows the empty state even when earlier pages are on screen.
                ResourceStatus.ERROR -> {
                    hideProgress()
                    showEmptyState()
                }

                ResourceStatus.LOADING -> showProgress()
                else -> {}
            }
        }
    }

    /**
     * With no active query, the search bar and its divider are hidden. With a query, the search
     * bar stays and the message switches to no_folder_found so the user can change the search.
     */
    override fun showEmptyState() {
        binding.layoutNoData.llNoData.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
        if (viewModel.searchQuery.isNullOrEmpty()) {
            binding.layoutSearch.searchContainer.visibility = View.GONE
            binding.searchDivider.visibility = View.GONE
        } else {
            binding.layoutNoData.tvNoData.text = requireContext().getString(R.string.no_folder_found)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
