/*
 * Contract for a presenter bound to a FeeStructureView. It adds three operations to
 * BottomSheetPresenter: building a String from a list of BatchBaseModel, reacting to a list
 * position, and opening a date picker with three int arguments.
 */
package app.ui.feestructure;

import co.valmera.app.data.model.base.BatchBaseModel;

import java.util.ArrayList;

import app.ui.base.BottomSheetPresenter;

public interface FeeStructurePresenter<V extends FeeStructureView> extends BottomSheetPresenter<V> {
    String buildBatchNames(ArrayList<BatchBaseModel> selectedBatches);

    void onBatchSelected(int position);

    void showDatePicker(int selectedTime, int state, int selectedDate);
}
