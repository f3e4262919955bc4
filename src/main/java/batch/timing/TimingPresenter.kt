package batch.timing

import android.os.Bundle
import app.ui.base.BottomSheetPresenter
import co.valmera.app.data.model.batch.overview.Timing

/** What the batch timings screen asks of its presenter (BatchTimingPresenter). */
interface TimingPresenter<V : BatchTimingView> : BottomSheetPresenter<V> {
    fun deleteClass(classId: Int)
    /**
     * The batch timings fragment treats null as an empty list.
     */
    fun getTimings(): ArrayList<Timing>?
    fun isCurrentBatch(batchId: Int): Boolean
    /**
     * day is a Calendar day-of-week constant, 1..7.
     */
    fun fetchTimings(day: Int, batchId: Int)
    fun retryApi(data: Bundle?, apiTag: String?)
}
