/*
 * Shows a student's marks and rank in one test, and the batch's highest marks, average marks and
 * student count. The presenter fills these in through the TestStatsView callbacks. The activity
 * first hands the presenter the test from the intent, then asks for stats by batch code and the
 * from-ongoing flag. A retry label, shown through showRetry, reruns that same request. Stats or
 * batch stats arriving hide the label again.
 */
package co.valmera.app.ui.student.testdetails

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.testmarks.di.EditTestMarksView
import app.testmarks.di.TestStatsView
import co.april2019.ls.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.tests.stats.BatchStats
import co.valmera.app.data.model.tests.student.StudentTestStatsv2
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** A student's performance in one test of a batch (param_test, param_batch_details, PARAM_FROM_ONGOING). */
class StudentTestPerformanceActivity : BaseActivity(), TestStatsView {
    @Inject
    lateinit var presenter: EditTestMarksView<TestStatsView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_test_performance)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        // The test has to reach the presenter before its name is read from presenter.test on the
        // next line.
        presenter.showTest(intent.getParcelableExtra("param_test"))
        findViewById<TextView>(R.id.tv_test_name).text = presenter.test?.testName
        findViewById<TextView>(R.id.tv_retry).setOnClickListener { loadTestStats() }
        loadTestStats()
    }

    private fun loadTestStats() {
        // A missing batch extra sends a null batch code, and a missing flag counts as false.
        presenter.loadTestStats(intent.getParcelableExtra<BatchBaseModel>("param_batch_details")?.batchCode,
            intent.getBooleanExtra(PARAM_FROM_ONGOING, false))
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showTestLink(testLink: TestLinkModel.TestLink?, testBaseModel: TestBaseModel?) {
        findViewById<TextView>(R.id.tv_test_link).text = testLink?.url
    }

    /**
     * Success hides both the retry and the empty labels before the marks and rank go into their
     * format strings.
     */
    override fun showStats(stats: StudentTestStatsv2) {
        findViewById<TextView>(R.id.tv_retry).visibility = View.GONE
        findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
        findViewById<TextView>(R.id.tv_marks).text = getString(R.string.label_test_marks, stats.scoredMarks, stats.maxMarks)
        findViewById<TextView>(R.id.tv_rank).text = getString(R.string.label_test_rank, stats.rank)
    }

    override fun hideProgress5() {
        hideProgress()
    }

    override fun showEmptyState5() {
        findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
    }

    /**
     * The flag is ignored, so retry shows the same way for every caller.
     */
    override fun showRetry(trueIfStudent: Boolean) {
        findViewById<TextView>(R.id.tv_retry).visibility = View.VISIBLE
    }

    /**
     * Only the retry label is hidden here; the empty label keeps whatever state it had.
     */
    override fun showBatchStats(batchStats: BatchStats, trueIfStudent: Boolean) {
        findViewById<TextView>(R.id.tv_retry).visibility = View.GONE
        findViewById<TextView>(R.id.tv_batch_stats).text = getString(R.string.label_batch_test_stats,
            batchStats.highestMarks, batchStats.averageMarks, batchStats.totalStudents)
    }

    companion object {
        const val PARAM_FROM_ONGOING = "param_from_ongoing"
    }
}
