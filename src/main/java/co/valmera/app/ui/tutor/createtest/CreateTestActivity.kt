/*
 * Each step is a new fragment put into fl_create_test, and Next moves on until the last step.
 * There the times are read from TestTimingsFragment, and createTest gets them along with the batch
 * id and the chapter and topic ids collected in the two public sets. onTestCreated returns the
 * test as the result and closes the screen.
 */
package co.valmera.app.ui.tutor.createtest

import android.content.Intent
import android.os.Bundle
import android.view.View
import co.april2019.ls.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterFragment
import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicFragment
import co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsFragment
import createtest.CreateTestMvpPresenter
import createtest.CreateTestView
import javax.inject.Inject

/** Creating a test for the batch given (param_batch_details), step by step: the chapters, then their topics, then the timings; the last Next sends it. */
class CreateTestActivity : BaseActivity(), CreateTestView {

    @Inject
    lateinit var presenter: CreateTestMvpPresenter<CreateTestView>

    /**
     * Constructor references, so each step shown is a new fragment instance.
     */
    private val steps = listOf(::SelectChapterFragment, ::SelectTopicFragment, ::TestTimingsFragment)
    /**
     * Kept in memory only; a recreated activity starts again from the first step.
     */
    private var step = 0
    /**
     * Keeps insertion order and drops duplicate ids.
     */
    val chapterIds = LinkedHashSet<Int>()
    val topicIds = LinkedHashSet<Int>()

    /**
     * 0 when no batch is given.
     */
    fun batchId() = intent.getParcelableExtra<BatchBaseModel>("param_batch_details")?.batchId ?: 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_test)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        supportFragmentManager.beginTransaction().replace(R.id.fl_create_test, steps[step]()).commit()
        findViewById<View>(R.id.btn_next).setOnClickListener {
            // ++step advances before indexing: from step 0 it shows steps[1], and at step 2, the
            // last, the else branch sends the test.
            if (step < steps.size - 1) supportFragmentManager.beginTransaction().replace(R.id.fl_create_test, steps[++step]()).commit()
            else (supportFragmentManager.findFragmentById(R.id.fl_create_test) as TestTimingsFragment).let {
                // At the last step the container holds TestTimingsFragment; the times go out as
                // epoch milliseconds.
                presenter.createTest(batchId(), chapterIds, topicIds, it.startTime.timeInMillis, it.endTime.timeInMillis)
            }
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onTestCreated(test: TestBaseModel?) {
        setResult(RESULT_OK, Intent().putExtra("param_test", test))
        finish()
    }
}
