/*
 * Runs as a profile tab page. newInstance packs the profile data and tab into the arguments,
 * BaseFragment calls initView once the view exists, and loadData asks the presenter for the
 * student's batch progress. The presenter answers through the StudentBatchView callbacks, which
 * switch between the list and the empty text. After a student is added or removed, or a status
 * changes, the whole list is fetched again. Row clicks and the options dialog become presenter
 * calls keyed by the batch code and the profile's student id.
 */
package app.batches2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import co.april2019.ls.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.utils.AppConstants
import com.google.gson.Gson
import javax.inject.Inject

/** The batches tab of a student's profile: the student's progress in each batch; remove, (de)activate, request to join. */
class StudentBatchFragment : BaseFragment(), StudentBatchView {

    companion object {
        /**
         * The Tab travels as JSON because BaseFragment.getTab() reads it back with Gson from the
         * tab key; MetaData goes in as a Parcelable.
         */
        fun newInstance(data: MetaData?, tab: Tab): StudentBatchFragment {
            val bundle = Bundle().apply {
                putParcelable(BaseFragment.ArgKeys.dataKey(), data)
                putString(BaseFragment.ArgKeys.tabKey(), Gson().toJson(tab, Tab::class.java))
            }
            return StudentBatchFragment().also {
                it.arguments = bundle
            }
        }
    }

    @Inject
    lateinit var presenter: StudentBatchPresenter<StudentBatchView>

    private var adapter: BatchProgressAdapter? = null
    private var batchesView: RecyclerView? = null
    private var emptyView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection must come before attachView, since presenter is lateinit and reading it
        // earlier throws.
        activityComponent.inject(this)
        presenter.attachView(this)
        return inflater.inflate(R.layout.fragment_student_batch, container, false)
    }

    override fun initView(view: View) {
        batchesView = view.findViewById(R.id.rv_batches)
        emptyView = view.findViewById(R.id.tv_no_batches)
        adapter = BatchProgressAdapter(presenter.isBatchSelected()).apply {
            setListener(object : BatchProgressAdapter.BatchItemListener {
                // Clicking an inactive batch asks to join it for this student; clicks on active
                // batches do nothing.
                override fun onBatchClick(isActive: Boolean, batchCode: String?) {
                    if (!isActive) presenter.requestBatch(batchCode, metaData?.studentId)
                }

                // The batch id and created date are ignored; only the code and current state reach
                // the options dialog.
                override fun onEditBatch(batchId: Int, batchCode: String, isActive: Int, createdDate: String?) {
                    showBatchOptions(batchCode, isActive)
                }
            })
        }
        batchesView?.layoutManager = LinearLayoutManager(requireContext())
        batchesView?.adapter = adapter
        // isViewCreated is already true here, since BaseFragment.initViews sets it before calling
        // initView, so this loads whenever isDataLoaded() is false.
        if (isViewCreated && !isDataLoaded()) loadData()
    }

    override fun loadData() {
        // The !! assertions throw if the arguments lack MetaData or its userId, or the Tab or its
        // tabCategory, so newInstance must be given both with these set.
        presenter.fetchBatchProgress(metaData?.userId!!, tab?.tabCategory!!)
    }

    private fun showBatchOptions(batchCode: String, isActive: Int) {
        // isActive is an int flag. When it equals YesNo.YES's value the second option offers to
        // mark the student inactive; any other value offers to mark them active.
        val toggle = if (isActive == AppConstants.YesNo.YES.value) R.string.mark_inactive else R.string.mark_active
        // Item 0 removes the student from the batch; item 1 passes the current isActive to the
        // presenter to flip it.
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf(getString(R.string.remove_from_batch), getString(toggle))) { _, which ->
                if (which == 0) presenter.removeStudentFromBatch(metaData?.studentId, batchCode)
                else presenter.toggleStudentActive(metaData?.studentId, batchCode, isActive)
            }
            .show()
    }

    override fun onDestroyView() {
        // Detaches before super, so presenter callbacks stop before the views are torn down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showBatchProgress(batchProgress: ArrayList<BatchProgressModel>) {
        // The list and the empty text are shown one at a time; adapter and the views are null only
        // before initView.
        emptyView?.visibility = View.GONE
        batchesView?.visibility = View.VISIBLE
        adapter?.setItems(batchProgress)
    }

    override fun showNoBatches() {
        emptyView?.visibility = View.VISIBLE
        batchesView?.visibility = View.GONE
    }

    override fun showBatches(batches: ArrayList<BatchBaseModel>) {
    }

    /**
     * Each change fetches the whole progress list again instead of editing rows in place.
     */
    override fun onStudentAdded() {
        loadData()
    }

    override fun onBatchRemoved() {
        loadData()
    }

    override fun onStatusUpdated() {
        loadData()
    }
}
