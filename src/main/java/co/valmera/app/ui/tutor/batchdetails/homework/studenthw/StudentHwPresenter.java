/*
 * Serves the tutor's view of one student's submission. loadDetail shows progress, fetches on the
 * io scheduler and hands the data to the view on the ui scheduler. updateStatus posts a status
 * body. On success it shows the server's message and calls loadDetail, so progress stays visible
 * across both requests. Failures of either request go to onError, which hides the progress and
 * toasts Retrofit errors. The remaining methods only record values: counts, a selected position
 * and sort choices.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.studenthw;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import app.assignment.AssignmentDetailView;
import app.assignment.StudentHwView;
import app.network.api.ApiDelegate;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

/**
 * Presenter of one student's homework (tutor side): loads the student's submission
 * (v3/homework/{homeworkId}/{studentId}) and sends its status (accepted or rejected); keeps the selected
 * submission, the accepted and submitted counts and the sort chosen, and shows messages on the screen.
 */
public class StudentHwPresenter<V extends AssignmentDetailView> extends BasePresenter<V>
        implements StudentHwView<V> {

    /**
     * -1 until updateItem stores a position.
     */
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
        // index is not stored; only the selected position is kept.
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

    @Override
    public void loadDetail(int homeworkId, int studentId) {
        // getView() is called without an attachment check, so this must run while a view is
        // attached. The result path checks again before showing anything.
        getView().showDetailProgress();
        getCompositeDisposable().add(getDataManager().getHomeworkStudentDetail(getDataManager().getBaseUrl(), homeworkId, studentId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    // If the view detached while the request ran, the result is dropped.
                    if (isViewAttached()) {
                        getView().showDetail(model.getData());
                    }
                }, this::onError));
    }

    /** Sends the submission's new status ({"status": ...}), then shows the server's message and loads it again. */
    @Override
    public void updateStatus(int homeworkId, int studentId, String status) {
        // Example: STATUS_ACCEPTED gives the body {"status":"accepted"}.
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        getView().showDetailProgress();
        getCompositeDisposable().add(getDataManager().updateHomeworkStatus(getDataManager().getBaseUrl(), homeworkId, studentId, body)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // Once the view is gone, there is neither a message nor a reload.
                    if (!isViewAttached()) {
                        return;
                    }
                    if (response.getMessage() != null) {
                        showMessage(response.getMessage());
                    }
                    // The reload keeps the progress from this call visible until the new detail
                    // arrives, where the view hides it.
                    loadDetail(homeworkId, studentId);
                }, this::onError));
    }

    /**
     * This is the shared error path of both requests. The progress is hidden for any throwable,
     * but only a RetrofitException produces a toast.
     */
    private void onError(Throwable throwable) {
        if (isViewAttached()) {
            getView().hideDetailProgress();
            if (throwable instanceof RetrofitException) {
                getView().showToastMessage(((RetrofitException) throwable).getErrorMessage());
            }
        }
    }
}
