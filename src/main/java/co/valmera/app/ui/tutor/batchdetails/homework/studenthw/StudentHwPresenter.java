package co.valmera.app.ui.tutor.batchdetails.homework.studenthw;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import app.assignment.AssignmentDetailView;
import app.assignment.StudentHwView;
import app.network.api.ApiDelegate;
import co.valmera.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

/**
 * Presenter of one student's homework (tutor side): keeps the selected submission, the accepted and
 * submitted counts and the sort chosen, and shows messages on the screen.
 */
public class StudentHwPresenter<V extends AssignmentDetailView> extends BasePresenter<V>
        implements StudentHwView<V> {

    private int selectedPosition = -1;
    private int acceptedTotal;
    private int submittedTotal;
    private int sortCategory;
    private int sortOrder;

    @Inject
    public StudentHwPresenter(ApiDelegate dataManager, SchedulerProvider schedulerProvider,
                              CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void updateCounts(int acceptedTotal, int submittedTotal) {
        this.acceptedTotal = acceptedTotal;
        this.submittedTotal = submittedTotal;
    }

    @Override
    public void updateItem(int selectedPosition, int index) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void showSortDialog(int sortCategory, int sortOrder, JsonObject response) {
        this.sortCategory = sortCategory;
        this.sortOrder = sortOrder;
    }

    @Override
    public void showMessage(String message) {
        if (isViewAttached()) {
            getView().showMessage(message);
        }
    }
}
