/*
 * Screen callbacks that the timing presenter drives for timings, empty state, progress, loading
 * and deletion results.
 */
package batch.timing

import app.ui.base.BottomSheetView

interface BatchTimingView : BottomSheetView {
    fun showTimings()
    fun showEmptyView()
    override fun showProgress()
    override fun hideProgress()
    fun showClassDeleted()
    fun setSelectedDay(day: Int)
    fun showLoading()
    fun hideLoading()
}
