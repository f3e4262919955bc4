package batchupdate

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.base.BatchBaseModel

/** The view that [BatchUpdateMvpPresenter] drives. */
interface BatchUpdateView : BottomSheetView {
    /**
     * Takes a non-null batch; callers must not pass null.
     */
    fun showBatch(batch: BatchBaseModel)
}
