/*
 * Shows a CMS test's title and instructions, with a retry that repeats the same request when
 * loading fails.
 */
package co.valmera.app.ui.student.cms.instructions

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.instructions.di.InstructionsView
import app.instructions.di.TestInstructionsView
import co.april2019.ls.R
import co.valmera.app.data.model.cms.test.TestInstructions
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** A CMS test's instructions, shown before the student starts it (PARAM_TEST_ID, PARAM_CMS_ACT). */
class InstructionsActivity : BaseActivity(), TestInstructionsView {
    @Inject
    lateinit var presenter: InstructionsView<TestInstructionsView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instructions)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        // Read with get and toString, so the id may be stored as any type. It is null when absent.
        val testId = intent.extras?.get("PARAM_TEST_ID")?.toString()
        val cmsAct = intent.getStringExtra("PARAM_CMS_ACT")
        findViewById<TextView>(R.id.tv_retry).setOnClickListener { presenter.showInstructions(testId, cmsAct) }
        // The test id goes in as the first argument and cmsAct as the second.
        // InstructionsPresenter passes them to getTestInstructions in the opposite order.
        presenter.showInstructions(testId, cmsAct)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showRetryOption() {
        findViewById<TextView>(R.id.tv_retry).visibility = View.VISIBLE
    }

    override fun showTestInstructions(instructions: TestInstructions) {
        // A success hides the retry that an earlier failure showed.
        findViewById<TextView>(R.id.tv_retry).visibility = View.GONE
        findViewById<TextView>(R.id.tv_title).text = instructions.title
        findViewById<TextView>(R.id.tv_instructions).text = instructions.instructions
    }
}
