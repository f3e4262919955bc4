/*
 * Shows one sub-tab of a student's performance as a line chart, or an empty message instead.
 * newInstance stores the metadata, the parent tab and the sub-tab in the arguments. onCreateView
 * injects, attaches the presenter and parses the sub-tab. Loading starts from initViews only if
 * the fragment is visible to the user; otherwise it waits for loadTabs. The presenter's show
 * callbacks switch the chart and keep the course, batch and batch-filter lists in public fields.
 */
package app.di.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.BaseFragment
import app.chart.TestPerformanceChart
import co.april2019.ls.R
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.course.CourseModel
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.Gson
import javax.inject.Inject

/** A sub-tab of a student's performance tab: the student's test results in a chart. */
class PerformanceSubTabFragment : BaseFragment(), PerformanceView {

    @Inject
    @JvmField
    var presenter: PerformanceMvpPresenter<PerformanceView>? = null

    private var chart: TestPerformanceChart? = null
    private var emptyView: TextView? = null
    private var subTab: Tab? = null

    var batchFilters: List<MyBottomSheetDTO> = emptyList()
    var courses: ArrayList<CourseModel> = ArrayList()
    var batches: ArrayList<BatchProgressModel> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_performance_sub_tab, container, false)
        buildInjector()?.inject(this)
        presenter?.attachView(this)
        // With no argument, Gson gets a null string and returns null, so subTab?.tabCategory is
        // sent as null.
        subTab = Gson().fromJson(arguments?.getString(PARAM_SUB_TAB), Tab::class.java)
        return view
    }

    override fun initViews(view: View) {
        chart = TestPerformanceChart(requireContext(), view.findViewById<LineChart>(R.id.chartPerformance))
        emptyView = view.findViewById(R.id.tvEmptyPerformance)
        // chart and emptyView are set before loading starts, because the show callbacks write to
        // them; while they are null those writes do nothing.
        if (isVisibleToUser) loadTabs()
    }

    override fun loadTabs() {
        super.loadTabs()
        presenter?.fetchPerformanceTabs(getMetaData()?.userId, getTab()?.tabCategory, subTab?.tabCategory)
        setTouchDisabled(true)
    }

    override fun showBatchFilter(batchList: List<MyBottomSheetDTO>) {
        batchFilters = batchList
    }

    override fun showCourses(courses: ArrayList<CourseModel>) {
        this.courses = courses
    }

    override fun showBatches(batches: ArrayList<BatchProgressModel>) {
        this.batches = batches
        // The batches are stored first, then handed to the presenter to build batch filter
        // entries; showBatchFilter is where such a list is kept.
        presenter?.prepareBatchFilterList(batches)
    }

    override fun showPerformance(responseDataModel: PerformanceResponseModel) {
        // showPerformance and showEmptyState2 swap the visibility of the same two views, so after
        // either call only one of them is shown.
        emptyView?.visibility = View.GONE
        chart?.chart?.visibility = View.VISIBLE
        chart?.setTestPerformances(responseDataModel.data.performanceData)
    }

    override fun showEmptyState2() {
        chart?.chart?.visibility = View.GONE
        emptyView?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        presenter?.detachView()
        super.onDestroyView()
    }

    companion object {
        private const val PARAM_SUB_TAB = "PARAM_SUB_TAB"

        /**
         * Both tabs are stored as Gson JSON while the metadata goes in as a Parcelable.
         * onCreateView reads PARAM_SUB_TAB back with the same Tab class.
         */
        fun newInstance(data: MetaData?, tab: Tab, subTab: Tab) = PerformanceSubTabFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ArgKeys.dataKey(), data)
                putString(ArgKeys.tabKey(), Gson().toJson(tab, Tab::class.java))
                putString(PARAM_SUB_TAB, Gson().toJson(subTab, Tab::class.java))
            }
        }
    }
}
