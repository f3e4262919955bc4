/*
 * Shows a batch's homework list as a paged, searchable list inside a NestedScrollView, groups it
 * under category headers, and sends taps and add actions to detail or creation screens. Data flows
 * from HomeworkViewModel's homeworkLiveData into showHomeworks, which appends each page with
 * headers to HomeworkAdapter and switches the empty-state, search and bottom-bar views. A full
 * reload always clears the adapter, resets paging, then loads homeworks. Search changes, swipe
 * refresh, bus refresh events, loadData and RESULT_OK results from launched screens all trigger
 * it. initViews reads both viewModel and binding, so it depends on onCreateView having set them.
 * The host context must implement HomeworkListListener.
 */
package app.di.dashboard

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentHomeworkBinding
import app.deeplink.DeeplinkRouter
import app.analytics.events.WebEngageCentralizedEvents
import app.di.payment.toVisibility
import app.roadblock.ImageMessageDialog
import app.ui.base.BasePermissionFragment
import app.ui.base.Resource
import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.homework.HomeworkDateItem
import co.valmera.app.data.model.homework.HomeworkList
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity
import co.valmera.app.utils.AppConstants
import events.BatchCodeChangedEvent
import events.BatchRefreshEvent
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.core.view.ViewCompat

class HomeworkListFragment : BasePermissionFragment(), HomeworkAdapter.HomeworkClickListener {

/**
 * Created in onCreateView; loadData checks isInitialized because it may run before that.
 */
private lateinit var viewModel: HomeworkViewModel
private lateinit var binding: FragmentHomeworkBinding

/**
 * Set in onAttach and cleared in onDestroy; while null, taps and add actions do nothing.
 */
private var listener: HomeworkListListener? = null
private var adapter: HomeworkAdapter? = null
private var batchName: String? = null
/**
 * Becomes -1 when the argument is missing, and hasHomeworkPermission treats -1 as full permission.
 */
private var batchOwnerId: Int = 0

private var totalStudents = 0
/**
 * Starts true, so before the first successful load the add action goes straight to the add flow
 * instead of the no-students dialog.
 */
private var hasStudents = true
private val disposables = CompositeDisposable()
private var searchSubject: PublishSubject<String>? = null

/**
 * Holds the first help video whose type is ADD_ASSIGNMENT, found by loadHelpVideo.
 */
private var helpVideo: HelpVideoData? = null

/**
 * Shared by the add, tutor detail and student detail screens; only RESULT_OK triggers a full
 * reload. It is registered at construction, which the Activity Result API requires before the
 * fragment is started.
 */
val addHomeworkLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
if (result.resultCode == Activity.RESULT_OK) {
reloadHomeworks()
}
}

companion object {
        /**
         * The argument keys written here are read back in initViews, where missing ints fall back
         * to -1.
         */
        fun newInstance(
            batchCode: String?,
            batchName: String?,
            batchId: Int,
            batchOwnerId: Int,
            coownerSettings: BatchCoownerSettings?
        ): HomeworkListFragment {
            val args = Bundle()
            args.putString("PARAM_BATCH_CODE", batchCode)
            args.putString("PARAM_BATCH_NAME", batchName)
            args.putInt("PARAM_BATCH_OWNER_ID", batchOwnerId)
            args.putInt("PARAM_BATCH_ID", batchId)
            args.putParcelable("param_coowner_settings", coownerSettings)
            val fragment = HomeworkListFragment()
            fragment.arguments = args
            return fragment
        }
    }

// Inserts a category header wherever the category changes, starting from the adapter's last item
private fun addDateHeaders(lastItem: HomeworkDateItem?, allItems: ArrayList<HomeworkDateItem>?): ArrayList<HomeworkDateItem> {
val list = ArrayList<HomeworkDateItem>()
allItems?.forEachIndexed { index, data ->
val lD = allItems[index]
if (lastItem == null && index == 0) {
list.add(HomeworkDateItem(true, allItems[index].category))
list.add(allItems[index])
} else {
val fI = (if (index == 0) lastItem else allItems[index - 1])
if (fI?.category != data.category) {
list.add(HomeworkDateItem(true, lD.category))
}
list.add(lD)
}
}
return list
}

/**
 * Permission is granted if the owner id is unknown (-1), no coowner settings exist, the current
 * user owns the batch, or homeworkManagementPermission equals YES.
 */
private fun hasHomeworkPermission(): Boolean {
return batchOwnerId == -1 || viewModel.coownerSettings == null ||
viewModel.isCurrentUser(batchOwnerId) ||
(viewModel.coownerSettings?.homeworkManagementPermission == AppConstants.YesNo.YES.value)
}

private fun observeViewModel() {
// Tied to viewLifecycleOwner so updates stop with the view. An error shows a toast only when its
// message is exactly HOMEWORK_DATA_ERROR; other errors just stop the refresh spinner.
viewModel.homeworkLiveData.observe(viewLifecycleOwner, { resource: Resource<HomeworkList?> ->
when (resource.status) {
ResourceStatus.LOADING ->
showProgress()
ResourceStatus.ERROR -> {
hideProgress()
val error: Throwable? = resource.error
if (error?.message == "HOMEWORK_DATA_ERROR") showToastMessage(getString(R.string.error_occurred))
}
ResourceStatus.SUCCESS -> {
hideProgress()
val homeworkList = resource.data
homeworkList?.let { list -> showHomeworks(list.homework, list.totalStudentsInBatch) }
}
}
})
}

/**
 * Checks run in order. Nothing happens if the batch is inaccessible. With students, the click is
 * tracked, then AddHomeworkActivity opens if permitted. Without students, an owner or a coowner
 * with student permission sees a dialog whose confirm calls onAddStudentsClick. hasStudents
 * reflects the latest loaded page.
 */
private fun showAddHomeworkOptions() {
val imageMessageDialog: Dialog = ImageMessageDialog(requireContext(), 4, R.drawable.ic_delete_dialog, getString(R.string.no_students_added),
getString(R.string.no_student_in_batch_to_allot_assignment), getString(R.string.add_students),
object : ImageMessageDialog.ButtonListener {
override fun onConfirm(id: Int) {
listener?.onAddStudentsClick()
}

override fun onCancel(id: Int) {

}
}, true, getString(R.string.cancel_caps), true)
if (listener == null || !listener!!.isBatchAccessible) {
return
}
if (hasStudents) {
val bundle = HashMap<String, Any>()
bundle["batch_id"] = viewModel.batchId
batchName?.let {
bundle["batch_name"] = it
}
bundle["tutor_id"] = viewModel.dataManager.userId
WebEngageCentralizedEvents.trackEvent("batch_assignment_add_click", bundle, requireContext())
if (hasHomeworkPermission()) {
val intent = Intent(activity, AddHomeworkActivity::class.java)
intent.putExtra("PARAM_BATCH_ID", viewModel.batchId)
// viewModel.category holds the batch code set from PARAM_BATCH_CODE or from BatchCodeChangedEvent.
intent.putExtra("PARAM_BATCH_CODE", viewModel.category)
intent.putExtra("PARAM_BATCH_NAME", batchName)
intent.putExtra("PARAM_TOTAL_STU", totalStudents)
addHomeworkLauncher.launch(intent)
} else {
showErrorCode(R.string.faculty_access_error)
}
} else if (viewModel.isCurrentUser(batchOwnerId) ||
(viewModel.coownerSettings?.studentManagementPermission == AppConstants.YesNo.YES.value)
) {
if (!imageMessageDialog.isShowing) imageMessageDialog.show()
} else {
setSelectedTab(R.string.faculty_access_error)
}
}

override fun showProgress() {
binding.swipeRefresh.isRefreshing = true
}

override fun isProgressShowing() = !binding.swipeRefresh.isRefreshing

override fun hideProgress() {
binding.swipeRefresh.isRefreshing = false
}

private fun showHomeworks(homeworks: ArrayList<HomeworkDateItem>?, totalStudentsInBatch: Int) {
// For the first page, with an empty adapter, null is passed so the first item gets a header. Later
// pages pass the adapter's last item, so a header appears only if the category changes across the
// page boundary.
if (adapter?.itemCount == 0) adapter?.addItems(addDateHeaders(null, homeworks))
else adapter?.addItems(addDateHeaders(adapter?.getLastItem(), homeworks))
totalStudents = totalStudentsInBatch

// itemCount is checked after adding, so this branch means no items across all loaded pages.
if (adapter?.itemCount == 0) {
binding.emptyLayout.visibility = View.VISIBLE
// The search trigger and bottom bar hide only when no search is active, so a search with no
// results can still be cleared.
if (TextUtils.isEmpty(viewModel.searchText)) {
binding.searchBar.searchTrigger.visibility = View.GONE
binding.bottomBar.visibility = View.GONE
}
// Reads the live SearchView query rather than viewModel.searchText, which updates only after the
// debounce.
val search = requireView().findViewById<SearchView>(co.valmera.app.R.id.search_view).query
binding.emptyText.setText(if (search.isNotEmpty()) R.string.no_assignment_found else R.string.no_assignment)
binding.hintText.visibility = (viewModel.isBatchSelected && search.isEmpty()).toVisibility()
binding.addButton.visibility = (viewModel.isBatchSelected && search.isEmpty()).toVisibility()
} else {
binding.emptyLayout.visibility = View.GONE
binding.searchBar.searchTrigger.visibility = View.VISIBLE
binding.bottomBar.visibility = viewModel.isBatchSelected.toVisibility()
}
hasStudents = totalStudentsInBatch > 0

}

/**
 * The adapter is cleared first so the next showHomeworks sees zero items and restarts headers from
 * null.
 */
private fun reloadHomeworks() {
adapter?.clearItems()
viewModel.resetPaging()
viewModel.loadHomeworks()
}

/**
 * A selected batch opens the tutor detail screen, subject to permission. Otherwise the student
 * screen opens, except for the upcoming category (matched case-insensitively), which shows a toast
 * instead.
 */
override fun onHomeworkClicked(homeworkDateItem: HomeworkDateItem?) {
if (listener == null || !listener!!.isBatchAccessible) {
return
}
if (viewModel.isBatchSelected) {
if (hasHomeworkPermission()) {
val intent = Intent(activity, HomeworkDetailActivity::class.java)
intent.putExtra("PARAM_BATCH_CODE", viewModel.category)
intent.putExtra("PARAM_HOMEWORK_ID", homeworkDateItem?.id)
intent.putExtra("PARAM_TITLE", homeworkDateItem?.topic)
intent.putExtra("PARAM_BATCH_ID", viewModel.batchId)
addHomeworkLauncher.launch(intent)
} else {
showErrorCode(R.string.faculty_access_error)
}
} else {
if (homeworkDateItem?.category.equals("upcoming", true)) showToastMessage(getString(R.string.Assignment_not_started))
else Intent(activity, StudentHomeworkDetailActivity::class.java).let {
it.putExtra("PARAM_BATCH_ID", viewModel.batchId)
it.putExtra("PARAM_HOMEWORK_ID", homeworkDateItem?.id)
addHomeworkLauncher.launch(it)
}
}
}

/**
 * New settings apply at the next permission check; nothing is reloaded here.
 */
fun updateBatchSettings(settings: BatchCoownerSettings?) {
viewModel.coownerSettings = settings
}

private fun subscribeRxBus() {
val appComponent = (requireActivity().applicationContext as ValmeraApplication).appComponent()
// The subscription is added to disposables and disposed in onDestroy.
disposables.add(appComponent.eventBus()
    .subscribe { new: Any? ->
        if (new is BatchRefreshEvent) {
            onActivityRefresh()
            adapter?.clearItems()
            viewModel.resetPaging()
            viewModel.loadHomeworks()
        }
        if (new is BatchCodeChangedEvent) {
            // Only updates the category; no reload happens on this event.
            viewModel.setCategory(new.batchCode)
        }
    })
}

private fun injectDependencies(view: View) {
buildInjector().inject(this)
setParentView(view as ViewGroup)
}

/**
 * Reloads only after initViews has created the adapter; otherwise setDataLoaded is not called.
 */
override fun loadData() {
if (::viewModel.isInitialized) {
if (adapter != null) {
adapter?.clearItems()
viewModel.resetPaging()
viewModel.loadHomeworks()
setDataLoaded(true)
}
}
}

private fun loadHelpVideo() {
// If helpVideos is null, the help container is left as it was.
viewModel.helpVideos?.let { helpVideos ->
for (video in helpVideos) {
if (video?.type == AppConstants.HelpVideoType.ADD_ASSIGNMENT.value) {
helpVideo = video
break
}
}
helpVideo?.let {
if (viewModel.isBatchSelected) {
binding.helpVideo.helpVideoButton.text = it.buttonText
}
}
binding.helpVideo.helpVideoContainer.visibility = (helpVideo != null && viewModel.isBatchSelected).toVisibility()
binding.helpVideo.helpVideoContainer.setOnClickListener {
helpVideo?.let { hvd -> DeeplinkRouter.openHelpVideo(requireContext(), hvd) }
}
}
}

override fun onAttach(context: Context) {
super.onAttach(context)
// Fails fast if the host does not implement HomeworkListListener.
if (context is HomeworkListListener) {
listener = context
} else {
throw RuntimeException("$context must implement OnFragmentInteractionListener")
}
}

override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
binding = FragmentHomeworkBinding.inflate(inflater, container, false)
val rootView = binding.root
injectDependencies(rootView)
// Scoped to this fragment, with presenter acting as the factory.
viewModel = ViewModelProvider(this, presenter).get(HomeworkViewModel::class.java)
return rootView
}

override fun onDestroy() {
listener = null
if (!disposables.isDisposed) disposables.dispose()
super.onDestroy()
}

override fun initViews(view: View) {
setupSearch()
viewModel.setCategory(arguments?.getString("PARAM_BATCH_CODE"))
viewModel.coownerSettings = arguments?.getParcelable("param_coowner_settings")
// A missing argument or missing bundle both give -1.
viewModel.batchId = arguments?.getInt("PARAM_BATCH_ID", -1) ?: -1
batchOwnerId = arguments?.getInt("PARAM_BATCH_OWNER_ID", -1) ?: -1
batchName = arguments?.getString("PARAM_BATCH_NAME")
binding.bottomBar.visibility = viewModel.isBatchSelected.toVisibility()
// isBatchSelected is passed once here; later changes do not reach the adapter.
adapter = HomeworkAdapter(this, viewModel.isBatchSelected, ArrayList())
binding.recyclerView.setHasFixedSize(true)
binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
binding.recyclerView.adapter = adapter
// With nested scrolling off, the NestedScrollView does the scrolling, so paging is detected from
// its scroll position.
ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false)
binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
listener?.let {
if (it.isViewVisible) {
// Load the next page once the list bottom is reached
val view = binding.nestedScrollView.findViewById<View>(R.id.rv_homework)
// Example: a list bottom of 2400 with a scroll height of 1800 and scrollY 600 gives b = 0, so the
// next page loads. Any other offset does not.
val b = view.bottom - (binding.nestedScrollView.height + binding.nestedScrollView.scrollY)
if (b == 0 && !viewModel.isLoading && viewModel.isHasMore) {
// The loading flag is set before the request so repeated scroll callbacks at the bottom do not
// request the same page twice.
viewModel.setLoading(true)
viewModel.loadHomeworks()
}
val scrollBounds = Rect()
binding.nestedScrollView.getHitRect(scrollBounds)
// While the bottom bar is within the visible scroll bounds, the host's add button is hidden, so
// only one add control shows.
if (binding.bottomBar.getLocalVisibleRect(scrollBounds)) listener?.setAddButtonVisible(false) else listener?.setAddButtonVisible(true)
}
}
}

binding.swipeRefresh.setOnRefreshListener {
if (!isProgressShowing()) reloadHomeworks()
}

loadHelpVideo()
subscribeRxBus()
observeViewModel()

binding.searchBar.searchTrigger.setOnClickListener {
val searcher = requireView().findViewById<SearchView>(co.valmera.app.R.id.search_view)
// Expanding the iconified search also hides the placeholder text view.
if (searcher.isIconified) {
requireView().findViewById<TextView>(co.valmera.app.R.id.tv_search).visibility = View.GONE
searcher.isIconified = false
}
}

binding.fab.setOnClickListener {
showAddHomeworkOptions()
}
binding.addButton.setOnClickListener {
showAddHomeworkOptions()
}
}

private fun setupSearch() {
binding.searchBar.searchView.findViewById<View>(com.draw.vj.R.id.search_plate)
.setBackgroundColor(ContextCompat.getColor(requireContext(), com.otpless.R.color.white))

searchSubject = PublishSubject.create()
// Typing "mat" then "math" within 750 ms emits only "math". Empty or whitespace-only text sets
// searchText to null. Results are observed on the main thread because reloadHomeworks touches the
// adapter.
searchSubject?.debounce(750L, TimeUnit.MILLISECONDS)
?.subscribeOn(Schedulers.io())
?.observeOn(AndroidSchedulers.mainThread())
?.subscribe({ search: String? ->
if (search == null || TextUtils.isEmpty(search.trim { it <= ' ' })) {
viewModel.searchText = null
reloadHomeworks()
} else {
viewModel.searchText = search.trim { it <= ' ' }
reloadHomeworks()
}
}) { it: Throwable ->
it.printStackTrace()
}
?.let { disposables.add(it) }

binding.searchBar.searchView.setOnCloseListener {
binding.searchBar.searchHint.visibility = View.VISIBLE
false
}
binding.searchBar.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
override fun onQueryTextSubmit(query: String): Boolean {
// Returning false leaves submit to SearchView's default handling; searching is driven by text
// changes only.
return false
}

override fun onQueryTextChange(newText: String): Boolean {
searchSubject?.onNext(newText)
return true
}
})
binding.searchBar.searchView.setOnSearchClickListener {
binding.searchBar.searchHint.visibility = View.GONE
}
// Losing focus with an empty query collapses the search view and restores the hint.
binding.searchBar.searchView.setOnQueryTextFocusChangeListener { _: View?, hasFocus: Boolean ->
if (!hasFocus) {
if (binding.searchBar.searchView.query.isEmpty()) {
binding.searchBar.searchView.onActionViewCollapsed()
binding.searchBar.searchHint.visibility = View.VISIBLE
}
}
}
}

/**
 * Implemented by the host and checked in onAttach. isBatchAccessible gates tap and add actions,
 * and isViewVisible gates scroll handling.
 */
interface HomeworkListListener {
val isBatchAccessible: Boolean
fun onAddStudentsClick()
fun setAddButtonVisible(isVisible: Boolean)
val isViewVisible: Boolean
}
}
