/*
 * Lists a batch's classes for one day of the week and lets the tutor add, edit or delete them.
 * newInstance stores the batch id and day as arguments, and initViews reads them, attaches
 * TimingAdapter and asks TimingPresenter to fetch. The presenter answers through showTimings,
 * showEmptyView or showClassDeleted, and the list shown is read back from presenter.getTimings().
 * A saved class form, a delete or setSelectedDay each fetch the day again. The presenter is
 * attached in onCreateView and detached in onDestroy.
 */
package batch.timing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.application.TimingAdapter
import app.ui.base.BasePermissionFragment
import co.april2019.ls.R
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.ui.tutor.createclass.CreateClassActivity
import co.valmera.app.ui.tutor.createclass.UpdateClassActivity
import javax.inject.Inject

/**
 * The classes of a batch on a day of the week; the tutor adds a class, and edits or deletes one from its options
 * (the day's classes load again once a class is saved).
 */
class BatchTimingsFragment : BasePermissionFragment(), BatchTimingView, TimingAdapter.TimingListener {

    @Inject
    lateinit var presenter: TimingPresenter<BatchTimingView>

    private var adapter: TimingAdapter? = null
    private var day = -1
    private var batchId = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_batch_timings, container, false)
        // Injection must come before attachView, because presenter is a lateinit that only the
        // injector sets.
        buildInjector().inject(this)
        presenter.attachView(this)
        return view
    }

    override fun initViews(view: View) {
        // The id is -1 when there are no arguments or the key is absent, as happens when the
        // fragment is not built through newInstance.
        batchId = arguments?.getInt(PARAM_BATCH_ID, -1) ?: -1
        day = arguments?.getInt(PARAM_DAY, -1) ?: -1
        // The adapter starts empty and is filled only when the presenter reports timings.
        adapter = TimingAdapter(ArrayList(), this)
        view.findViewById<RecyclerView>(R.id.rv_timings).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BatchTimingsFragment.adapter
        }
        val addClass = view.findViewById<View>(R.id.btn_add_class)
        addClass.visibility = View.VISIBLE
        // The create form is opened with a null timing.
        addClass.setOnClickListener { openClassForm(CreateClassActivity::class.java, null) }
        presenter.fetchTimings(day, batchId)
    }

    override fun onTimingSelected(position: Int, timing: Timing) {
        // The menu is anchored to the fragment's root view, not to the tapped row.
        val options = PopupMenu(requireContext(), requireView())
        // The string resource ids double as menu item ids. The click handler tells delete apart by
        // comparing against R.string.delete; any other item opens the edit form.
        options.menu.add(0, R.string.edit_option, 0, R.string.edit_option)
        options.menu.add(0, R.string.delete, 1, R.string.delete)
        options.setOnMenuItemClickListener { item ->
            if (item.itemId == R.string.delete) presenter.deleteClass(timing.classId)
            else openClassForm(UpdateClassActivity::class.java, timing)
            // Returning true marks the click as handled.
            true
        }
        options.show()
    }

    private fun openClassForm(form: Class<out CreateClassActivity>, timing: Timing?) {
        // Both forms receive the batch id, the day and the timing under CreateClassActivity's
        // keys. The Class<out CreateClassActivity> bound lets UpdateClassActivity be passed here
        // as well.
        startActivityForResult(Intent(requireContext(), form).putExtra(CreateClassActivity.PARAM_BATCH_ID, batchId)
            .putExtra(CreateClassActivity.PARAM_DAY, day).putExtra(CreateClassActivity.PARAM_TIMING, timing), REQUEST_CLASS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a form that returns RESULT_OK reloads the day. A cancelled form leaves the list as
        // it is.
        if (requestCode == REQUEST_CLASS && resultCode == Activity.RESULT_OK) presenter.fetchTimings(day, batchId)
    }

    override fun showTimings() {
        // Views are looked up through view?, so a presenter callback that arrives after the view
        // is gone does nothing.
        view?.findViewById<View>(R.id.tv_empty)?.visibility = View.GONE
        // A null list from the presenter is shown as an empty one.
        adapter?.updateEvents(presenter.getTimings() ?: ArrayList(), true)
    }

    override fun showEmptyView() {
        view?.findViewById<View>(R.id.tv_empty)?.visibility = View.VISIBLE
        adapter?.updateEvents(ArrayList(), true)
    }

    override fun showClassDeleted() {
        // After a delete, the whole day is fetched again; the adapter is not edited in place.
        presenter.fetchTimings(day, batchId)
    }

    override fun setSelectedDay(day: Int) {
        // The new day is stored so that later reloads after saves, deletes and form results use
        // it.
        this.day = day
        presenter.fetchTimings(day, batchId)
    }

    override fun showLoading() {
        view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        private const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        private const val PARAM_DAY = "PARAM_DAY"
        /**
         * This request code ties form launches to the check in onActivityResult.
         */
        private const val REQUEST_CLASS = 71

        /**
         * newInstance is the only place the arguments are set. A fragment made another way reads
         * -1 for both the batch id and the day.
         */
        fun newInstance(batchId: Int, day: Int): BatchTimingsFragment {
            return BatchTimingsFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_BATCH_ID, batchId)
                    putInt(PARAM_DAY, day)
                }
            }
        }
    }
}
