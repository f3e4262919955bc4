/*
 * Shows a horizontal row of filter tags above a two-column poster grid, both driven by a
 * PosterViewModel shared at activity scope. After the view is created it requests the filter tags.
 * On success it picks the starting tag from the arguments, selects it and requests its posters
 * with updateTagSelection(id, true). Poster results flow into the adapter. Scrolling to the end of
 * the grid asks for more with updateTagSelection(id, false), and pull-to-refresh repeats the
 * request with true. The swipe-refresh spinner serves as the progress indicator for both requests.
 */
package grow.posters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.april2019.ls.R as AprilR
import co.valmera.app.R
import app.binding.FragmentPostersBinding
import co.valmera.app.data.model.grow.common.MarketingFilterTag
import co.valmera.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.valmera.app.data.model.grow.posters.PostersModel
import app.di.payment.isGreaterThan
import app.di.payment.toVisibility
import co.valmera.app.ui.base.ResourceStatus
import app.ui.base.BasePermissionFragment
import app.ui.base.Resource
import app.ui.base.RetrofitError
import co.valmera.grow.adapter.PostersAdapter
import grow.tagfilter.MarketingTagAdapter
import co.valmera.grow.viewmodel.PosterViewModel

class PosterListFragment : BasePermissionFragment() {

    lateinit var viewModel: PosterViewModel
    private var _binding: FragmentPostersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!


    /**
     * Created once per fragment instance and reattached to the grid each time the view is rebuilt,
     * so loaded posters outlive view recreation.
     */
    private var adapter: PostersAdapter? = PostersAdapter()
    private val touchListener = TouchDisallowListener()

    companion object {
        fun newInstance(initialCategoryId: Int): PosterListFragment {
            return PosterListFragment().apply {
                // findInitialTag reads this key, and -1 means no preset category.
                arguments = Bundle().apply { putInt("PARAM_INITIAL_CATEGORY_ID", initialCategoryId) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPostersBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchFilterTags()
    }

    /**
     * initViewModel must run first, because the observers and the scroll listener below all
     * dereference the lateinit viewModel.
     */
    override fun initViews(view: View) {
        initViewModel()
        observeViewModel()
        setupPosterGrid()
        setupRefresh()
    }


    private fun initViewModel() {
        buildInjector().inject(this)
        // Scoping to the activity means other fragments in the same activity share this instance,
        // including its selectedTag, isLoading and canLoadMore state.
        viewModel = ViewModelProvider(requireActivity(), presenter).get(PosterViewModel::class.java)
    }

    private fun observeViewModel() {
        viewModel.filterTagsLiveData.observe(viewLifecycleOwner) { handleFilterTagsState(it) }
        viewModel.postersLiveData.observe(viewLifecycleOwner) { handlePostersState(it) }
    }

    private fun setupRefresh() {
        binding.root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener { onSwipeRefresh() }
    }

    private fun setupPosterGrid() {
        // The manager starts with one span and is switched to two columns.
        val gridManager = GridLayoutManager(requireContext(), 1).apply { spanCount = 2 }
        binding.postersRecycler.apply {
            layoutManager = gridManager
            adapter = this@PosterListFragment.adapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerView.layoutManager?.let { lm ->
                        val manager = lm as GridLayoutManager
                        val lastVisible = manager.findLastVisibleItemPosition()
                        // Bail out when no adapter is attached yet.
                        val count = recyclerView.adapter?.itemCount ?: return
                        // Reached the end of the grid: request the next page
                        if (lastVisible + 1 == count && !viewModel.isLoading && viewModel.canLoadMore) {
                            // Passes false, unlike the tag-tap, refresh and initial-load paths,
                            // which all pass true.
                            viewModel.selectedTag?.let { tag -> viewModel.updateTagSelection(tag.id, false) }
                        }
                    }
                }
            })
        }
    }

    private fun setupTagList(tags: List<MarketingFilterTag>) {
        binding.tagsRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = MarketingTagAdapter(
                tags as? ArrayList<MarketingFilterTag>,
                resources.getColor(AprilR.color.colorPrimary),
                object : MarketingTagAdapter.TagSelectionListener {
                    override fun onTagSelected(tag: MarketingFilterTag, position: Int) {
                        viewModel.updateTagSelection(tag.id, true)
                        viewModel.selectTag(tag)
                        (binding.tagsRecycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 20)
                    }
                }
            )
            addOnScrollListener(TagScrollAlphaListener(this))
            addOnItemTouchListener(touchListener)
        }
    }

    private fun onSwipeRefresh() {
        if (isProgressShowing()) return
        if (::viewModel.isInitialized) {
            // Re-requests the current tag with true; nothing happens when no tag is selected.
            viewModel.selectedTag?.let { tag -> viewModel.updateTagSelection(tag.id, true) }
        }
    }

    private fun setLoadingState(isError: Boolean, source: String) {
        binding.errorLayout.root.visibility = isError.toVisibility()
        binding.postersRecycler.visibility = (!isError).toVisibility()
        // Only a tag-request failure hides the tag row, so after a poster failure the tags stay
        // visible and another tag can still be chosen.
        if (source == "SOURCE_FILTER_API") {
            binding.tagsRecycler.visibility = (!isError).toVisibility()
        }
    }


    private fun handleFilterTagsState(resource: Resource<PosterFilterTagsResponseModel>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showProgress()
            ResourceStatus.SUCCESS -> {
                hideProgress()
                val (tag, i) = findInitialTag(resource.data)
                tag?.let {
                    viewModel.selectTag(tag)
                    // Marked before setupTagList builds the adapter, so the chip can render as
                    // selected.
                    tag.isSelected = true
                    viewModel.updateTagSelection(it.id, true)
                }
                resource.data?.marketingFilterTags?.let { setupTagList(it) }
                // Scrolls to the index returned by findInitialTag, which is 0 when it fell back to
                // the first tag.
                binding.tagsRecycler.layoutManager?.scrollToPosition(i)
                setLoadingState(isError = false, source = "SOURCE_FILTER_API")
            }
            ResourceStatus.ERROR -> {
                hideProgress()
                // The message is empty when the error is not a RetrofitError.
                onError((resource.error as? RetrofitError)?.retrofitException?.errorMessage.orEmpty())
                setLoadingState(isError = true, source = "SOURCE_FILTER_API")
            }
            else -> {}
        }
    }

    private fun handlePostersState(resource: Resource<PostersModel>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showProgress()
            ResourceStatus.SUCCESS -> {
                setLoadingState(isError = false, source = "SOURCE_POSTERS_API")
                hideProgress()
                // toClear tells the adapter whether to replace the current list or append to it.
                resource.data?.let { adapter?.updateData(it.data, it.toClear) }
            }
            ResourceStatus.ERROR -> {
                hideProgress()
                // Shows the full error layout only when the grid is empty; a failed later page
                // keeps the loaded posters visible and only reports the message.
                if (!adapter?.itemCount.isGreaterThan(0)) setLoadingState(isError = true, source = "SOURCE_POSTERS_API")
                onError((resource.error as? RetrofitError)?.retrofitException?.errorMessage.orEmpty())
            }
            else -> {}
        }
    }

    // Picks the tag matching the category passed in the arguments, falling back to the first tag
    private fun findInitialTag(data: PosterFilterTagsResponseModel?): Pair<MarketingFilterTag?, Int> {
        val tags = data?.marketingFilterTags ?: return Pair(data?.marketingFilterTags?.get(0), 0)
        // For tags with ids [3, 7, 9] and an argument of 7, the loop below returns (tag 7, 1); an
        // unmatched id falls through to (first tag, 0).
        val initialId = arguments?.getInt("PARAM_INITIAL_CATEGORY_ID") ?: return Pair(tags.firstOrNull(), 0)
        if (initialId == -1) return Pair(tags.firstOrNull(), 0)
        tags.forEachIndexed { index, tag -> if (tag.id == initialId) return Pair(tag, index) }
        return Pair(data.marketingFilterTags?.firstOrNull(), 0)
    }

    override fun showProgress() {
        // The spinner is looked up by id on every call rather than through the binding.
        binding.root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
    }

    override fun hideProgress() {
        binding.root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    // True while the swipe indicator is not spinning
    override fun isProgressShowing(): Boolean {
        return binding.root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing == false
    }

    private class TouchDisallowListener : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Stops the parent from taking over drags that begin on the tag row. Returning false
            // leaves the RecyclerView to handle the touch itself.
            rv.parent.requestDisallowInterceptTouchEvent(true)
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    /**
     * Keeps the last fully visible tag opaque and dims the partly visible tag after it to 0.8
     * alpha, hinting that the row scrolls.
     */
    private class TagScrollAlphaListener(private val tagRecyclerView: RecyclerView) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            recyclerView.layoutManager?.let {
                val lm = it as LinearLayoutManager
                val lastVisibleIndex = lm.findLastCompletelyVisibleItemPosition()
                lm.findViewByPosition(lastVisibleIndex)?.alpha = 1.0f
                // With 10 tags and last complete index 9, there is no next item, so nothing is
                // dimmed.
                if (lastVisibleIndex + 1 < (tagRecyclerView.adapter?.itemCount ?: 0))
                    lm.findViewByPosition(lastVisibleIndex + 1)?.alpha = 0.80f
            }
        }
    }
}
