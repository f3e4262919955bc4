/*
 * Bottom-sheet view callback that receives loaded student test statistics.
 */
package app.injection.videostore

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.tests.student.StudentTestStatsv2

interface TestStatsView : BottomSheetView {
    fun showTestStats(studentTestStats: StudentTestStatsv2)
}
