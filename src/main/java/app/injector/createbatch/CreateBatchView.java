/*
 * Contract for whatever drives a batch-creation bottom sheet: it shows a batch with its students,
 * reports an error message and toggles a loading state.
 */
package app.injector.createbatch;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;

import java.util.ArrayList;

import app.ui.base.BottomSheetPresenter;

public interface CreateBatchView<V extends BatchView> extends BottomSheetPresenter<V> {
    void showBatchAndStudents(BatchBaseModel batch, ArrayList<StudentBaseModel> arrayList);

    void showError(String message);

    void setLoading(boolean isLoading);
}
