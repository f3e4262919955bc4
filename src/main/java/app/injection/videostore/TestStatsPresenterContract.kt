/*
 * Presenter contract for loading test statistics by course, batch test and content.
 */
package app.injection.videostore

import app.ui.base.BottomSheetPresenter
import app.ui.base.BottomSheetView

interface TestStatsPresenterContract<V : BottomSheetView> : BottomSheetPresenter<V> {
    fun loadTestStats(courseId: Int, batchTestId: String, contentId: Int)
}
