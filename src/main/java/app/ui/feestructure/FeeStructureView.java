/*
 * View contract for the fee-structure screen. It adds to BottomSheetView a single callback that
 * receives one batch model to display.
 */
package app.ui.feestructure;

import co.valmera.app.data.model.batch.list.GetBatchesModel;

import app.ui.base.BottomSheetView;

public interface FeeStructureView extends BottomSheetView {
    void showBatch(GetBatchesModel.BatchesModel model);
}
