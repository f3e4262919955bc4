package batch.timing

import app.ui.base.BottomSheetView

interface BatchTimingView : BottomSheetView {
    fun showTimings()
    fun showEmptyView()
    fun showProgress()
    fun hideProgress()
    fun showClassDeleted()
    fun setSelectedDay(day: Int)
}
