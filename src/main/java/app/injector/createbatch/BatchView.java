/*
 * Bottom-sheet view callback that receives an updated batch together with a share flag.
 */
package app.injector.createbatch;

import co.valmera.app.data.model.base.BatchBaseModel;

import app.ui.base.BottomSheetView;

public interface BatchView extends BottomSheetView {
    void onBatchUpdated(BatchBaseModel updatedBatch, boolean batchShareFlag);
}
