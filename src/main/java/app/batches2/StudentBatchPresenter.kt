/*
 * Operations a student batch screen asks of its presenter: adding a student to batches, loading
 * batches and batch progress, removing a student, toggling active state, and requesting to join.
 */
package app.batches2

import app.ui.base.BottomSheetPresenter
import co.valmera.app.data.model.base.BatchBaseModel

interface StudentBatchPresenter<V : StudentBatchView> : BottomSheetPresenter<V> {
    fun addStudent(name: String, mobile: String, batchesList: ArrayList<BatchBaseModel>, email: String)
    fun fetchBatches()
    fun removeStudentFromBatch(studentId: Int?, batchCode: String?)
    fun fetchBatchProgress(studentId: Int, batchId: Int)
    fun toggleStudentActive(studentId: Int?, batchCode: String?, isActive: Int)
    fun requestBatch(batchCode: String?, studentId: Int?)
}
