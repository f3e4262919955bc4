/*
 * Shows a student's tests in one batch as a BatchTestChart line chart above a list of the same
 * tests. The tests travel as a Gson JSON string in the fragment arguments. newInstance writes that
 * string, and onCreateView reads it back after injecting and attaching the presenter. initViews
 * then builds the chart and the RecyclerView adapter from the same list.
 */
package ui.batchtest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chart.BatchTestChart
import app.ui.base.BasePermissionFragment
import co.april2019.ls.R
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

/** A student's tests in a batch: the marks of each test in a chart and the list of tests below it. */
class BatchTestListFragment : BasePermissionFragment(), BatchTestView {

    @Inject
    lateinit var batchTestPresenter: BatchTestPresenter<BatchTestView>

    private var tests: ArrayList<StudentBatchTest> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_batch_test_list, container, false)
        // Injection must come before attachView, since touching the lateinit presenter earlier
        // throws.
        buildInjector()?.inject(this)
        batchTestPresenter.attachView(this)
        // A missing argument gives a null string, which Gson turns into null, so the list falls
        // back to empty.
        tests = Gson().fromJson(arguments?.getString(PARAM_TESTS), object : TypeToken<ArrayList<StudentBatchTest>>() {}.type)
            ?: ArrayList()
        initViews(view)
        return view
    }

    override fun initViews(view: View) {
        val chart = BatchTestChart(requireContext(), view.findViewById<LineChart>(R.id.chartBatchTests))
        chart.setRennoLix(tests)
        view.findViewById<RecyclerView>(R.id.rvBatchTests).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = BatchTestAdapter(ArrayList(tests), requireContext(), batchTestPresenter)
        }
    }

    override fun onDestroyView() {
        // Detached before the view is destroyed, so the presenter keeps no stale view.
        batchTestPresenter.detachView()
        super.onDestroyView()
    }

    companion object {
        private const val PARAM_TESTS = "PARAM_TESTS"

        fun newInstance(tests: ArrayList<StudentBatchTest>) = BatchTestListFragment().apply {
            arguments = Bundle().apply { putString(PARAM_TESTS, Gson().toJson(tests)) }
        }
    }
}
