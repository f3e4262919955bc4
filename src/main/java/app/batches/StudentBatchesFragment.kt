/*
 * Shows the batches of a student, or of a parent's selected ward, in a paged list, with debounced
 * search, two sort orders, pull-to-refresh and a dialog for joining a batch by code. initViews
 * wires up the views, then loadData asks BatchesViewModel.fetchBatches for the first page. Results
 * come back through the LiveData observed in observeViewModel, and showBatches pushes them into
 * BatchesAdapter. sortKey is shared state sent with every fetch. Paging and sort changes also send
 * the current query, while refresh and loadData send an empty one. A RefreshEvent on the
 * application's RxBus reloads the list, and onDestroy disposes the subscriptions.
 */
package app.batches

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutBatchBinding
import batch.list.adapter.BatchesAdapter
import app.binding.StudentBatchesBinding
import app.deeplink.DeeplinkRouter
import app.di.payment.isGreaterThan
import app.di.payment.toVisibility
import app.events.RefreshEvent
import app.notices.callback.TextActionListener
import app.roadblock.BatchCodeDialog
import app.ui.base.BasePermissionFragment
import app.ui.base.RetrofitError
import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The host activity must implement OnFragmentInteractionListener. toPerformApiWork, vmFactory,
 * parentView, isTouchDisabled and the initViews/loadData hooks come from BasePermissionFragment.
 */
class StudentBatchesFragment : BasePermissionFragment() {

    private lateinit var viewModel: BatchesViewModel
    private lateinit var binding: StudentBatchesBinding
    private lateinit var layoutBatchBinding: LayoutBatchBinding
    private var listener: OnFragmentInteractionListener? = null
    private var batchesAdapter: BatchesAdapter? = null
    private var batchCodeDialog: BatchCodeDialog? = null
    private var searchDisposable: CompositeDisposable? = null
    private var sortMenu: PopupMenu? = null
    private var eventDisposable: Disposable? = null
    /**
     * Starts with the same value as SORT_BY_CREATED_AT, so recently-added is the default order;
     * the sort menu refetches only when a different key is picked.
     */
    private var sortKey: String = "createdAt"
    /**
     * Carries raw query text into the debounced search stream; it is created in setupSearch and
     * completed in onDestroy.
     */
    private var searchSubject: PublishSubject<String>? = null

    /**
     * Must be implemented by the host activity.
     */
    interface OnFragmentInteractionListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time if the host does not implement the listener, rather than later
        // at first use.
        if (context is OnFragmentInteractionListener) {
            this.listener = context
        } else {
            throw RuntimeException(
                "$context must implement " +
                        "OnFragmentInteractionListener"
            )
        }

        // newInstance does not store TO_PERFORM_API_WORK, so that path reads the default false;
        // with no arguments at all the inherited value is left unchanged.
        arguments?.let {
            toPerformApiWork = it.getBoolean(TO_PERFORM_API_WORK, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StudentBatchesBinding.inflate(inflater, container, false)
        layoutBatchBinding = binding.layoutBatch
        // Injection runs inside setupRootView before the ViewModelProvider line because vmFactory
        // must already be set when the view model is created.
        setupRootView(binding.root)
        viewModel = ViewModelProvider(this, vmFactory)[BatchesViewModel::class.java]
        return binding.root
    }

    private fun setupRootView(view: View) {
        buildInjector().inject(this)
        parentView = view as ViewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both branches start with all batch content hidden and differ only in the empty-state text;
     * showBatches later reveals the content once the adapter holds items.
     */
    override fun initViews(view: View) {
        layoutBatchBinding.lytBatchContent.visibility = View.VISIBLE
        if (viewModel.isParentLoggedIn() && viewModel.isWardSelected()) {
            layoutBatchBinding.txtCreateBatchMsg.visibility = View.GONE
            layoutBatchBinding.lytNewLayBatchLayout.visibility = View.GONE
            layoutBatchBinding.lytBatchContent.visibility = View.GONE
            layoutBatchBinding.tvNoBatch.text = getString(R.string.your_ward_not_added_to_batch)
        } else {
            layoutBatchBinding.lytBatchContent.visibility = View.GONE
            layoutBatchBinding.lytNewLayBatchLayout.visibility = View.GONE
            layoutBatchBinding.txtCreateBatchMsg.visibility = View.GONE
            layoutBatchBinding.tvNoBatch.text = getString(R.string.label_no_batches_to_display)
        }

        layoutBatchBinding.rvBatches.setHasFixedSize(true)
        layoutBatchBinding.rvBatches.layoutManager = LinearLayoutManager(activity)
        batchesAdapter = BatchesAdapter(ArrayList(), object :
            BatchesAdapter.OnBatchClickListener {
            override fun onBatchSelected(batch: BatchesListingModel.BatchNew) {
                openBatchDetails(batch)
            }
        })

        layoutBatchBinding.rvBatches.adapter = batchesAdapter


        // Paging: when the last visible position is the adapter's final item, the next page is
        // appended (first argument false), but only if no load is running and the view model
        // reports another page. Example: with 20 items and position 19 visible, 19 + 1 == 20 and a
        // fetch is made.
        layoutBatchBinding.rvBatches.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.layoutManager != null) {
                    val llManager = recyclerView.layoutManager
                    val lastCompletelyVisibleItemPosition =
                        (llManager as LinearLayoutManager).findLastVisibleItemPosition()
                    if (lastCompletelyVisibleItemPosition + 1 == recyclerView.adapter?.itemCount) {
                        if (!viewModel.isLoading()) {
                            if (viewModel.isNextPageAvailable())
                                viewModel.fetchBatches(false, layoutBatchBinding.lytSearch.query.toString(), sortKey)
                        }
                    }
                }

            }
        })

        // Pull-to-refresh asks for the first page again with an empty query and the current
        // sortKey. If the search view still holds text while collapsed, it is expanded and the
        // mode row is hidden first.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (!isProgressShowing()) {
                layoutBatchBinding.txtMode.text = getString(R.string.sort_by_recently_added)
                if (::viewModel.isInitialized) {
                    if (!TextUtils.isEmpty(layoutBatchBinding.lytSearch.query) && layoutBatchBinding.lytSearch.isIconified) {
                        layoutBatchBinding.llSearchMode.visibility = View.GONE
                        layoutBatchBinding.lytSearch.isIconified = false
                    }
                    viewModel.fetchBatches(true, "", sortKey)
                }
            }
        }

        setupSearch()
        setupSortMenu()
        createBatchCodeDialog()
        setupClickListeners()
        observeViewModel()

        layoutBatchBinding.llMaterials.visibility = View.VISIBLE
        layoutBatchBinding.lerror7.visibility = View.VISIBLE

        // Loads at once only when the arguments asked for it or the fragment is already visible,
        // and touch is not disabled; otherwise the first load waits for an external loadData call
        // or a RefreshEvent.
        if ((toPerformApiWork || isVisible) && !isTouchDisabled) {
            loadData()
        }

        // Runs on every initViews call and replaces any earlier eventDisposable reference.
        subscribeToEvents()
    }

    /**
     * The primary action clears and dismisses without joining. The secondary action joins only
     * when the text is non-empty, so empty input leaves the dialog open.
     */
    private fun createBatchCodeDialog() {
        this.batchCodeDialog = BatchCodeDialog.newInstance(
            getString(R.string.enter_batch_code),
            getString(R.string.cancel),
            getString(R.string.ok),
            getString(R.string.fragment_overview_id_tv_batch_code_text),
            false,
            null
        )
        batchCodeDialog?.setListener(object : TextActionListener {
            override fun onPrimaryText(str: String) {
                batchCodeDialog?.setInputText("")
                batchCodeDialog?.dismiss()
            }

            override fun onSecondaryText(str: String) {
                if (!TextUtils.isEmpty(str)) {
                    batchCodeDialog?.setInputText("")
                    hideKeyboard()
                    // The code is lower-cased with the device locale before joining, e.g. "AbC12"
                    // becomes "abc12".
                    val searchString = str.lowercase(Locale.getDefault())
                    viewModel.joinBatch(searchString)
                    batchCodeDialog?.dismiss()
                }
            }
        })
    }

    /**
     * Each choice always updates the label but resets to the first page, keeping the current
     * query, only when the key actually changes; returning true marks the click as handled.
     */
    private fun setupSortMenu() {
        sortMenu = PopupMenu(activity, layoutBatchBinding.llSort)
        sortMenu?.menuInflater?.inflate(R.menu.menu_batches_sort_student, sortMenu?.menu)
        sortMenu?.setOnMenuItemClickListener { item ->
            when (item?.itemId) {
                R.id.sort_option_recently_added -> {
                    layoutBatchBinding.txtMode.text = getString(R.string.sort_by_recently_added)
                    if (::viewModel.isInitialized) {
                        if (sortKey != SORT_BY_CREATED_AT) {
                            sortKey = SORT_BY_CREATED_AT
                            viewModel.fetchBatches(true, layoutBatchBinding.lytSearch.query.toString(), sortKey)
                        }
                    }
                    true
                }
                R.id.sort_option_batch_name -> {
                    layoutBatchBinding.txtMode.text = getString(R.string.sort_by_batch_name)
                    if (::viewModel.isInitialized) {
                        if (sortKey != SORT_BY_BATCH_NAME) {
                            sortKey = SORT_BY_BATCH_NAME
                            viewModel.fetchBatches(true, layoutBatchBinding.lytSearch.query.toString(), sortKey)
                        }
                    }
                    true
                }
                else -> false
            }
        }
    }

    private fun setupClickListeners() {


        layoutBatchBinding.llSort.setOnClickListener {
            sortMenu?.show()
        }

        layoutBatchBinding.llMaterials.setOnClickListener {
            openMaterialsScreen()
        }

        layoutBatchBinding.lerror7.setOnClickListener {
            showBatchCodeDialog()
        }

        layoutBatchBinding.ivSearch.setOnClickListener {
            onSearchClicked()
        }
    }

    /**
     * Expands the search view from the icon and hides the mode row; when the view is already
     * expanded nothing changes.
     */
    fun onSearchClicked() {
        if (layoutBatchBinding.lytSearch.isIconified) {
            layoutBatchBinding.llSearchMode.visibility = View.GONE
            layoutBatchBinding.lytSearch.isIconified = false
        }

    }

    private fun setupSearch() {
        layoutBatchBinding.lytSearch.findViewById<View>(com.draw.vj.R.id.search_plate)
            .setBackgroundColor(resources.getColor(com.otpless.R.color.white))

        searchDisposable = CompositeDisposable()
        searchSubject = PublishSubject.create()
        // Debouncing waits 750 ms after the last change, so typing "m", "ma", "mat" quickly gives
        // one fetch for "mat". The result is delivered on the main thread. After the error
        // callback runs, RxJava ends the subscription and later text changes trigger no more
        // searches.
        searchDisposable?.add((searchSubject!!).debounce(750, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ search ->
                viewModel.fetchBatches(true, search, sortKey)
            }, {
                it.printStackTrace()
            }))

        // Returning false lets SearchView carry out its normal collapse after the mode row is
        // shown again.
        layoutBatchBinding.lytSearch.setOnCloseListener {
            layoutBatchBinding.llSearchMode.visibility = View.VISIBLE
            false
        }

        layoutBatchBinding.lytSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                searchSubject?.onNext(newText)
                return true
            }

            // Submitting adds no extra fetch; searching relies only on the debounced text changes,
            // and false leaves submit handling to SearchView.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })

        layoutBatchBinding.lytSearch.setOnSearchClickListener {
            layoutBatchBinding.llSearchMode.visibility = View.GONE
        }

        // Losing focus collapses the search view and restores the mode row only when the query is
        // empty, so an active filter stays on screen.
        layoutBatchBinding.lytSearch.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (layoutBatchBinding.lytSearch.query.toString().isNullOrEmpty()) {
                    layoutBatchBinding.lytSearch.onActionViewCollapsed()
                    layoutBatchBinding.llSearchMode.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Both observers are tied to viewLifecycleOwner and stop with the view. An error shows a
     * message only when it is a RetrofitError carrying a retrofitException; other errors just stop
     * the spinner.
     */
    private fun observeViewModel() {
        viewModel.getBatchesLiveData().observe(viewLifecycleOwner) {

            when (it.status) {

                ResourceStatus.LOADING -> showProgress()

                ResourceStatus.ERROR -> {
                    hideProgress()
                    (it.error as? RetrofitError)?.let { error ->
                        error.retrofitException?.let {
                            onError(it.getErrorMessage())
                        }
                    }
                }

                ResourceStatus.SUCCESS -> {
                    hideProgress()
                    // The data is read as a pair of the listing and a scroll-to-top flag; a null
                    // pair or null listing leaves the list as it is.
                    val batchNew = it.data as Pair<BatchesListingModel.TotalBatchesNew?, Boolean?>?
                    batchNew?.let {
                        it.first?.let { totalBatchesNew ->
                            showBatches(totalBatchesNew, it.second)
                        }
                    }
                }

                else -> {}
            }
        }

        viewModel.getJoinBatchLiveData().observe(viewLifecycleOwner) {

            when (it.status) {

                ResourceStatus.LOADING -> showProgress()

                ResourceStatus.ERROR -> {
                    hideProgress()
                    (it.error as? RetrofitError)?.let { error ->
                        error.retrofitException?.let {
                            onError(it.getErrorMessage())
                        }
                    }
                }

                ResourceStatus.SUCCESS -> {
                    hideProgress()
                    // A successful join shows only the response message as a toast; this observer
                    // does not itself reload the batch list.
                    val response = it.data as BaseResponseModel?
                    response?.let {
                        Toast.makeText(requireContext(), response.getMessage(), Toast.LENGTH_SHORT).show()
                    }
                }

                else -> {}
            }
        }

    }

    /**
     * Progress is the swipe-refresh spinner, so a LOADING state from either LiveData shows it.
     */
    override fun showProgress() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideProgress() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun isProgressShowing(): Boolean {
        return !binding.swipeRefreshLayout.isRefreshing
    }

    /**
     * A null total count is passed on as -1, which hides the count label. lerror6 is visible only
     * while the adapter is empty. The content layouts are shown once items exist but are not
     * hidden again here.
     */
    private fun showBatches(totalBatches: BatchesListingModel.TotalBatchesNew?, scrollToTop: Boolean?) {
        if (totalBatches != null) {
            totalBatches.getBatchList()?.let { batchesAdapter?.updateBatches(it, scrollToTop == true) }
            val total = totalBatches.getTotalBatchesCount()
            if (total != null) updateBatchCount(total.toInt()) else updateBatchCount(-1)
            batchesAdapter?.getItemCount()?.let { count ->
                layoutBatchBinding.lerror6.visibility = (!count.isGreaterThan(0)).toVisibility()
                if (count > 0) {
                    layoutBatchBinding.lytNewLayBatchLayout.visibility = View.VISIBLE
                    layoutBatchBinding.lytBatchContent.visibility = View.VISIBLE
                }
            }
        } else {
            layoutBatchBinding.lerror6.visibility = View.VISIBLE
        }
    }

    /**
     * -1 is the "unknown" marker that hides the label; otherwise the plural resource picks its
     * form from count, e.g. 1 selects the singular entry and 5 the plural with 5 filled in.
     */
    private fun updateBatchCount(count : Int){
        if(count != -1){
            layoutBatchBinding.tvBatchCount.visibility = View.VISIBLE
            layoutBatchBinding.tvBatchCount.text = resources.getQuantityString(R.plurals.x_batch, count, count)
        }else{
            layoutBatchBinding.tvBatchCount.visibility = View.GONE
        }
    }

    /**
     * Cleanup runs in onDestroy rather than onDestroyView, so the search and event streams outlive
     * a destroyed view until the fragment itself goes.
     */
    override fun onDestroy() {
        if (searchDisposable?.isDisposed == false) {
            searchDisposable?.dispose()
        }

        if ((eventDisposable?.isDisposed == false)) eventDisposable?.dispose()

        searchSubject?.onComplete()
        super.onDestroy()
    }

    /**
     * Routes through DeeplinkRouter to the materials screen, passing the logged-in user's type so
     * the router can pick the navigation for that role.
     */
    private fun openMaterialsScreen() {
        val routerLink = DeeplinkModel().apply {
            screen = "SCREEN_MATERIAL"
        }

        val navType = viewModel.getLoggedInUser().getType()
        DeeplinkRouter.handleDeeplink(requireContext(), routerLink, navType)
    }

    /**
     * Clears the search UI before leaving, then starts the details activity with the batch code
     * under the "PARAM_BATCH_CODE" extra.
     */
    private fun openBatchDetails(batch: BatchesListingModel.BatchNew) {
        layoutBatchBinding.llSearchMode.visibility = View.VISIBLE
        layoutBatchBinding.lytSearch.onActionViewCollapsed()
        startActivity(Intent(activity, StudentBatchDetailsActivity::class.java)
            .apply {
                putExtra("PARAM_BATCH_CODE", batch.getBatchCode())
            })
    }

    /**
     * The isAdded check stops the same DialogFragment instance from being shown twice, which
     * FragmentManager would reject.
     */
    private fun showBatchCodeDialog() {
        batchCodeDialog?.let {
            if (!it.isAdded) {
                it.show(childFragmentManager, BatchCodeDialog.TAG)
            }
        }
    }

    /**
     * Every RefreshEvent posted on the application-wide bus reloads the first page; all other
     * event types are ignored.
     */
    private fun subscribeToEvents() {
        eventDisposable = CompositeDisposable()
        eventDisposable = (requireActivity().applicationContext as ValmeraApplication).getRxBus().toObservable().subscribe {
            if (it is RefreshEvent)
                loadData()
        }

    }

    /**
     * Guarded because it can be reached before onCreateView creates the view model, in which case
     * it does nothing. It syncs the label with sortKey, requests the first page with an empty
     * query, and then sets touch disabled.
     */
    override fun loadData() {
        if (::viewModel.isInitialized) {
            if (sortKey == SORT_BY_BATCH_NAME)
                layoutBatchBinding.txtMode.text = getString(R.string.sort_by_batch_name)
            else
                layoutBatchBinding.txtMode.text = getString(R.string.sort_by_recently_added)

            viewModel.fetchBatches(true, "", sortKey)
            setTouchDisabled(true)
        }
    }

    companion object {

        private const val PARAM_BATCH_CODE = "param_batch_code"
        private const val PARAM_OPEN_TAB = "param_open_tab"
        private const val TO_PERFORM_API_WORK = "TO_PERFORM_API_WORK"
        private const val SORT_BY_CREATED_AT = "createdAt"
        private const val SORT_BY_BATCH_NAME = "batchName"

        /**
         * Stores the batch code and tab without TO_PERFORM_API_WORK, so onAttach reads false and
         * loading depends on visibility or a later loadData.
         */
        fun newInstance(batchCode: String?, openTab: String?): StudentBatchesFragment {
            val bundle = Bundle()
            bundle.putString(PARAM_BATCH_CODE, batchCode)
            bundle.putString(PARAM_OPEN_TAB, openTab)
            val fragment = StudentBatchesFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Same as newInstance but also stores performApiWork, letting initViews load immediately
         * even while the fragment is not yet visible.
         */
        fun newInstanceWithApiWork(batchCode: String?, openTab: String?, performApiWork : Boolean): StudentBatchesFragment {
            val bundle = Bundle()
            bundle.putString(PARAM_BATCH_CODE, batchCode)
            bundle.putString(PARAM_OPEN_TAB, openTab)
            bundle.putBoolean(TO_PERFORM_API_WORK, performApiWork)
            val fragment = StudentBatchesFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
