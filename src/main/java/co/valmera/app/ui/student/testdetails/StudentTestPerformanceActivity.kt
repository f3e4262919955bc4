package co.valmera.app.ui.student.testdetails

import app.testmarks.di.EditTestMarksView
import app.testmarks.di.TestStatsView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class StudentTestPerformanceActivity : BaseActivity() {
    @Inject
    lateinit var presenter: EditTestMarksView<TestStatsView>

    companion object {
        const val PARAM_FROM_ONGOING = "param_from_ongoing"
    }
}
