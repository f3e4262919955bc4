package app.di.support

import co.valmera.app.data.model.student.dashboard.StudentBatchTest

/** The performance tab's list of tests; its rows are [TestViewHolder]s. */
class TestListAdapter {

    /**
     * Told which test row the user tapped.
     */
    interface OnTestClickListener {
        fun onTestClick(test: StudentBatchTest)
    }
}
