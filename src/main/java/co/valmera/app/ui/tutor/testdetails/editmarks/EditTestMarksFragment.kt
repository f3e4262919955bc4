/*
 * Shows a test's name, enables or disables the marks field, and reflects stats loading for that
 * test. onCreateView injects the presenter, attaches this fragment as its view and hands it the
 * test parcelable from the host activity's intent. initViews then reads the test name and editable
 * flag back from the presenter. The presenter's stats callbacks toggle the retry and empty-state
 * texts and show the test link.
 */
package co.valmera.app.ui.tutor.testdetails.editmarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.testmarks.di.EditTestMarksView
import app.testmarks.di.TestStatsView
import app.ui.base.BasePermissionFragment
import co.april2019.ls.R
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.tests.stats.BatchStats
import co.valmera.app.data.model.tests.student.StudentTestStatsv2
import javax.inject.Inject

/** The tutor's marks editor for the test its host was started with (param_test). */
class EditTestMarksFragment : BasePermissionFragment(), TestStatsView {
    @Inject
    lateinit var presenter: EditTestMarksView<TestStatsView>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_edit_test_marks, container, false)
        buildInjector()?.inject(this)
        presenter.attachView(this)
        // Reads the activity's intent, not fragment arguments. A missing extra leaves the test
        // null, so isEditable is false.
        presenter.showTest(requireActivity().intent.getParcelableExtra("param_test"))
        return view
    }

    override fun initViews(view: View) {
        view.findViewById<TextView>(R.id.tv_test_name).text = presenter.test?.testName
        // Disabled when no test is set or its marks have been published.
        view.findViewById<EditText>(R.id.et_marks).isEnabled = presenter.isEditable
    }

    override fun onDestroyView() {
        // Runs before the view is gone, because the callbacks below use requireView, which throws
        // once no view exists.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showTestLink(testLink: TestLinkModel.TestLink?, testBaseModel: TestBaseModel?) {
        requireView().findViewById<TextView>(R.id.tv_test_link).text = testLink?.url
    }

    /**
     * Loaded stats hide both the retry and empty-state texts, undoing an earlier failure or empty
     * result.
     */
    override fun showStats(stats: StudentTestStatsv2?) {
        requireView().findViewById<TextView>(R.id.tv_retry).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
    }

    override fun hideProgress5() {
        hideProgress()
    }

    override fun showEmptyState5() {
        requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
    }

    /**
     * The student flag is not used here, so retry shows the same way for both roles.
     */
    override fun showRetry(trueIfStudent: Boolean) {
        requireView().findViewById<TextView>(R.id.tv_retry).visibility = View.VISIBLE
    }

    override fun showBatchStats(batchStats: BatchStats?, trueIfStudent: Boolean) {
        requireView().findViewById<TextView>(R.id.tv_retry).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
    }
}
