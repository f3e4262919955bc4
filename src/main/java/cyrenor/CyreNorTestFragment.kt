/*
 * Shows a paged, searchable list of test folders and hands the user's choice to the host Activity.
 * onCreateView wires things in a fixed order: it injects and creates CyreNorViewModel, sets up the
 * list (which starts the first load), attaches LiveData observers, then sets up search. Loads
 * restart from the first page on start and after each debounced search. They continue from the
 * next page when the list is scrolled to its end. The host must implement CyreNorListener.
 */
package cyrenor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CyreNorTestBinding
import app.binding.SearchBarBinding
import app.di.payment.isNotEmpty
import app.di.payment.toVisibility
import app.ui.base.BasePermissionFragment
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.ui.base.ResourceStatus
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.CompositeDisposable
import androidx.core.content.ContextCompat
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class CyreNorTestFragment : BasePermissionFragment(), TestFolderAdapter.Listener {

    companion object {
        val PAGE_ONE_TAG = "CyreNorTestFragmentPageOne"
        val PAGE_TWO_TAG = "CyreNorTestFragmentPageTwo"

        /**
         * The folder id may be null; setupRecyclerView passes it to the view model before the
         * first load.
         */
        fun newInstance(testFolderId: String?): CyreNorTestFragment {
            return CyreNorTestFragment().apply {
                arguments = Bundle().apply {
                    putString("param_test_parent_folder_id", testFolderId)
                }
            }
        }
    }

    /**
     * onItemSelected receives a tapped row; onFolderSelected receives the adapter's selected item
     * when the done button is pressed.
     */
    interface CyreNorListener {
        fun onItemSelected(item: TestFolderListItem)
        fun onFolderSelected(item: TestFolderListItem)
    }

    private lateinit var binding: CyreNorTestBinding
    private lateinit var viewModel: CyreNorViewModel

    /**
     * Created on first use with an empty list; passing this routes row clicks to onItemClicked.
     */
    private val adapter by lazy {
        TestFolderAdapter(ArrayList(), this)
    }

    private var listener: CyreNorListener? = null

    /**
     * Both are created in setupSearchView; the subscription held in disposables is disposed in
     * onDestroy.
     */
    private var searchSubject: PublishSubject<String>? = null
    private var disposables: CompositeDisposable? = null

    private lateinit var searchBinding: SearchBarBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CyreNorListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement CyreNorTestFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CyreNorTestBinding.inflate(inflater, container, false)
        searchBinding = binding.llCommonSearchView
        val view = binding.root

        // setupViewModel must come first because the list setup, observers and isCustomBuildType
        // all read viewModel.
        setupViewModel()
        setupRecyclerView()
        observeViewModel()
        setupSearchView()

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    private fun setupViewModel() {
        // Injection has to happen before viewModelFactory is handed to ViewModelProvider.
        buildInjector().inject(this)
        viewModel = ViewModelProvider(
            this, viewModelFactory
        )[CyreNorViewModel::class.java]
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@CyreNorTestFragment.adapter
        }
        // The empty-state view is shown only when the build type is not the custom one.
        binding.emptyState.setVisibility((!isCustomBuildType()).toVisibility())
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Next page only when the list cannot scroll further down, scrolling has stopped,
                // no load is running and more data remains.
                if (!recyclerView.canScrollVertically(1)
                    && newState == RecyclerView.SCROLL_STATE_IDLE
                    && !viewModel.isLoading()
                    && viewModel.hasMore()
                ) {
                    loadTests(false)
                }
            }
        })
        binding.doneButton.setOnClickListener {
            adapter.getSelectedItem()?.let {
                listener?.onFolderSelected(it)
            }
        }

        // The parent folder id is set before loadTests(true) so the first request is scoped to it.
        arguments?.let { args ->
            viewModel.setParentFolderId(
                args.getString("param_test_parent_folder_id")
            )
        }
        loadTests(true)
    }

    private fun setupSearchView() {
        val searchPlate = binding.llCommonSearchView.searchView
            .findViewById<View>(com.draw.vj.R.id.search_plate)
        searchPlate.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), com.otpless.R.color.white
            )
        )
        searchSubject = PublishSubject.create()
        disposables = CompositeDisposable()

        // debounce emits only after 750 ms without new text, so typing "abc" quickly triggers one
        // search for "abc"; results arrive on the main thread.
        searchSubject
            ?.debounce(750, TimeUnit.MILLISECONDS)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { s -> applySearchQuery(s) },
                { throwable -> logError(throwable) }
            )?.also {
                disposables?.add(it)
            }

        // showSearchPlate returns false, so SearchView still performs its default close handling
        // after the label is shown again.
        binding.llCommonSearchView.searchView.setOnCloseListener { showSearchPlate() }
        binding.llCommonSearchView.searchView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                // Every text change, including clearing the box, goes to the debounced subject;
                // submit runs no search of its own.
                override fun onQueryTextChange(newText: String): Boolean {
                    searchSubject?.onNext(newText)
                    return true
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }
            }
        )
        binding.llCommonSearchView.searchView.setOnSearchClickListener { hideSearchPlate(it) }
        binding.llCommonSearchView.searchView
            .setOnQueryTextFocusChangeListener { view, hasFocus ->
                onSearchFocusChanged(view, hasFocus)
            }
    }

    private fun applySearchQuery(query: String?) {
        // An empty query is passed as null, then the list reloads from the first page.
        viewModel.setSearchQuery(if (query.isNullOrEmpty()) null else query)
        loadTests(true)
    }

    private fun logError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun showSearchPlate(): Boolean {
        binding.llCommonSearchView.searchText.setVisibility(View.VISIBLE)
        return false
    }

    private fun hideSearchPlate(it: View) {
        binding.llCommonSearchView.searchText.setVisibility(View.GONE)
    }

    private fun onSearchFocusChanged(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            // The double negative means the query is empty; only then does losing focus collapse
            // the view and restore the label.
            if (!binding.llCommonSearchView.searchView.getQuery().toString().isNotEmpty()) {
                binding.llCommonSearchView.searchView.onActionViewCollapsed()
                binding.llCommonSearchView.searchText.setVisibility(View.VISIBLE)
            }
        }
    }

    private fun observeViewModel() {
        // LOADING shows progress, ERROR only hides it and keeps the current rows, and SUCCESS
        // replaces the adapter's items; null data leaves the list unchanged.
        viewModel.testsState.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    showProgress()
                }

                ResourceStatus.ERROR -> {
                    hideProgress()
                }

                ResourceStatus.SUCCESS -> {
                    hideProgress()
                    (resource.data as ArrayList<TestFolderListItem>?)?.let {
                        adapter.setItems(it)
                    }
                }

                else -> {}
            }
        }
        // Search results are handled exactly like the folder list, writing into the same adapter.
        viewModel.searchState.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    showProgress()
                }

                ResourceStatus.ERROR -> {
                    hideProgress()
                }

                ResourceStatus.SUCCESS -> {
                    hideProgress()
                    (resource.data as ArrayList<TestFolderListItem>?)?.let {
                        adapter.setItems(it)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * An initial load first clears the adapter; the same flag is then passed to whichever loader
     * the build type selects.
     */
    private fun loadTests(isInitialLoad: Boolean) {
        if (isInitialLoad) {
            adapter.reset()
        }
        if (isCustomBuildType()) {
            viewModel.loadCustomTests(isInitialLoad)
        } else {
            viewModel.loadDefaultTests(isInitialLoad)
        }
    }

    override fun isCustomBuildType(): Boolean {
        // True only when organization details exist and their buildType equals 6; null details
        // give false.
        return viewModel.getOrganizationDetails()?.buildType == 6
    }

    /**
     * Row taps are forwarded to the host unchanged.
     */
    override fun onItemClicked(item: TestFolderListItem) {
        listener?.onItemSelected(item)
    }

    override fun initViews(view: View) {}
}
