/*
 * Shows a test's leaderboard in pages and lets the user narrow it to picked batches. initViews
 * sets up both lists and loads the first page. The scroll listener loads each later page once the
 * list can't scroll further down, while hasMore is set. The presenter answers through
 * showLeaderboard, onError or showErrorCode. The batch adapter reports selection changes through
 * BatchFilterInteraction, which keeps the all-batches box and the apply label's count in step.
 * Applying the filter copies the selection into batchIds, empties the list and starts again from
 * offset zero.
 */
package app.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BasePermissionFragment
import co.april2019.ls.R
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.leaderboard.LeaderboardResponse
import javax.inject.Inject
import leaderboard.LeaderboardMvpPresenter
import leaderboard.LeaderboardView

/** The leaderboard of the test in its arguments (param_test), paged as it scrolls, filtered by the batches picked. */
class LeaderboardFragment : BasePermissionFragment(), LeaderboardView, BatchFilterAdapter.BatchFilterInteraction {

    @Inject
    lateinit var presenter: LeaderboardMvpPresenter<LeaderboardView>

    /**
     * Lazy because requireContext throws until the fragment is attached, and property initialisers
     * run at construction.
     */
    private val leaderboardAdapter by lazy { LeaderboardAdapter(requireContext(), ArrayList()) }
    private val batchAdapter = BatchFilterAdapter()
    /**
     * This is the filter that goes with each request. It changes only when Apply is tapped, so
     * ticking boxes does not affect the pages that follow.
     */
    private var batchIds = HashSet<Int>()
    /**
     * Gates paging. A response sets it, and every request clears it again.
     */
    private var hasMore = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_leaderboard, container, false)
        // Injection has to come before attachView, because presenter is lateinit.
        buildInjector()?.inject(this)
        presenter.attachView(this)
        return view
    }

    override fun initViews(view: View) {
        view.findViewById<RecyclerView>(R.id.rv_leaderboard).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = leaderboardAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false once the last row is fully shown. That,
                    // together with hasMore, triggers the next page.
                    if (hasMore && !recyclerView.canScrollVertically(1)) loadLeaderboard()
                }
            })
        }
        batchAdapter.setInteraction(this)
        view.findViewById<RecyclerView>(R.id.rv_batches).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = batchAdapter
        }
        view.findViewById<CheckBox>(R.id.cb_all_batches).setOnClickListener {
            if ((it as CheckBox).isChecked) batchAdapter.selectAll() else batchAdapter.deselectAll()
        }
        view.findViewById<TextView>(R.id.tv_apply_filter).setOnClickListener {
            // A copy, so later ticks in the adapter don't change the filter until Apply is tapped
            // again.
            batchIds = HashSet(batchAdapter.selectedIds)
            // Clearing first makes itemCount 0, so the reload below asks from offset zero.
            leaderboardAdapter.clearItems()
            loadLeaderboard()
        }
        // Gives the apply label its zero count before any batches have arrived.
        onSelectionCountChanged(0)
        view.findViewById<TextView>(R.id.tv_retry).setOnClickListener { loadLeaderboard() }
        loadLeaderboard()
    }

    private fun loadLeaderboard() {
        // Cleared before each request, so scroll events while a request is pending send no
        // duplicate. After a failure, paging stays off until the retry label or Apply is tapped.
        hasMore = false
        val test = arguments?.getParcelable<TestBaseModel>("param_test")
        // The offset is the number of rows already shown: with 20 rows loaded, the next request
        // starts at 20. Without a test argument, both ids go out as 0.
        presenter.getLeaderboard(test?.testId ?: 0, test?.batchTestId ?: 0, batchIds, leaderboardAdapter.itemCount)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showLeaderboard(response: LeaderboardResponse, hasMore: Boolean) {
        this.hasMore = hasMore
        requireView().findViewById<TextView>(R.id.tv_retry).visibility = View.GONE
        // The batch list is replaced only when the response carries batches, so a page without
        // them keeps the current filter choices.
        response.data?.batches?.let { batchAdapter.setBatches(it) }
        // New rows are appended after the loaded ones. A missing list appends nothing.
        leaderboardAdapter.appendItems(response.data?.leaderboard ?: ArrayList())
    }

    override fun onError(message: String) {
        super.onError(message)
        requireView().findViewById<TextView>(R.id.tv_retry).visibility = View.VISIBLE
    }

    override fun showErrorCode(code: Int) {
        super.showErrorCode(code)
        requireView().findViewById<TextView>(R.id.tv_retry).visibility = View.VISIBLE
    }

    override fun onAllSelectionChanged(isAllSelected: Boolean) {
        requireView().findViewById<CheckBox>(R.id.cb_all_batches).isChecked = isAllSelected
    }

    override fun onSelectionCountChanged(selectedCount: Int) {
        requireView().findViewById<TextView>(R.id.tv_apply_filter).text = getString(R.string.apply_batches, selectedCount)
    }
}
