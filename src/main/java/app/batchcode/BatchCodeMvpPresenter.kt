/*
 * Adds a batch-code request operation to the bottom-sheet presenter contract.
 */
package app.batchcode

import app.ui.base.BottomSheetPresenter
import app.ui.base.BottomSheetView


interface BatchCodeMvpPresenter<V : BottomSheetView> : BottomSheetPresenter<V> {
    fun fetchBatchDetails(batchCode: String)

}
