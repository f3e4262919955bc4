/*
 * Shows a student's marks and rank on one test of a course. onCreate sets the title and asks the
 * presenter for the stats. showTestStats fills in the marks and rank and hides retry. Either error
 * callback shows retry, and its click repeats the same request.
 */
package co.valmera.app.ui.common.videostore.teststats

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.injection.videostore.TestStatsPresenterContract
import app.injection.videostore.TestStatsView
import co.april2019.ls.R
import co.valmera.app.data.model.tests.student.StudentTestStatsv2
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** A student's stats on one test of a course (PARAM_COURSE_ID, PARAM_BATCH_TEST_ID, PARAM_CONTENT_ID, PARAM_TEST_NAME). */
class StoreTestStatsActivity : BaseActivity(), TestStatsView {
    @Inject
    lateinit var presenter: TestStatsPresenterContract<TestStatsView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_test_stats)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        // A missing PARAM_TEST_NAME leaves the title empty.
        findViewById<TextView>(R.id.tv_test_name).text = intent.getStringExtra("PARAM_TEST_NAME")
        findViewById<TextView>(R.id.tv_retry).setOnClickListener { loadTestStats() }
        loadTestStats()
    }

    /**
     * Reads the ids from the intent on each call, so a retry sends the same values. A missing
     * course or content id becomes -1. The batch test id is sent as text whatever type it was
     * stored as, or as an empty string when it is missing.
     */
    private fun loadTestStats() {
        presenter.loadTestStats(
            intent.getIntExtra("PARAM_COURSE_ID", -1),
            intent.extras?.get("PARAM_BATCH_TEST_ID")?.toString().orEmpty(),
            intent.getIntExtra("PARAM_CONTENT_ID", -1)
        )
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showTestStats(studentTestStats: StudentTestStatsv2) {
        findViewById<TextView>(R.id.tv_retry).visibility = View.GONE
        findViewById<TextView>(R.id.tv_marks).text =
            getString(R.string.label_test_marks, studentTestStats.scoredMarks, studentTestStats.maxMarks)
        findViewById<TextView>(R.id.tv_rank).text = getString(R.string.label_test_rank, studentTestStats.rank)
    }

    /**
     * The base handling runs first. Retry then stays visible until a later success hides it.
     */
    override fun onError(message: String) {
        super.onError(message)
        findViewById<TextView>(R.id.tv_retry).visibility = View.VISIBLE
    }

    override fun showErrorCode(code: Int) {
        super.showErrorCode(code)
        findViewById<TextView>(R.id.tv_retry).visibility = View.VISIBLE
    }
}
