/*
 * Callbacks the student batch presenter invokes on its screen: batch lists, batch progress or its
 * empty state, and completion of add, remove and status-change actions.
 */
package app.batches2

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel

interface StudentBatchView : BottomSheetView{
    fun showBatches(batches: ArrayList<BatchBaseModel>)
    fun onStudentAdded()
    fun onBatchRemoved()
    fun showBatchProgress(batchProgress: ArrayList<BatchProgressModel>)
    fun showNoBatches()
    fun onStatusUpdated()
}
