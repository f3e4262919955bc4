/*
 * Passes a saved batch, errors and progress on to the attached view, and does nothing while no
 * view is attached.
 */
package co.valmera.app.ui.tutor.createbatch;

import java.util.ArrayList;

import javax.inject.Inject;

import app.injector.createbatch.BatchView;
import app.injector.createbatch.CreateBatchView;
import app.network.api.ApiDelegate;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

/**
 * Presenter of the create batch screen: hands the batch made (and its students) to the screen, and
 * shows errors and progress there.
 */
public class CreateBatchPresenter<V extends BatchView> extends BasePresenter<V> implements CreateBatchView<V> {

    @Inject
    public CreateBatchPresenter(ApiDelegate dataManager, SchedulerProvider schedulerProvider,
                                CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void showBatchAndStudents(BatchBaseModel batch, ArrayList<StudentBaseModel> students) {
        if (isViewAttached()) {
            // The share flag is true only for a non-empty student list; onBatchSaved passes null,
            // so it is false there.
            getView().onBatchUpdated(batch, students != null && !students.isEmpty());
        }
    }

    @Override
    public void showError(String message) {
        if (isViewAttached()) {
            getView().onError(message);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (!isViewAttached()) {
            return;
        }
        // True shows the progress, false hides it.
        if (isLoading) {
            getView().showProgress();
        } else {
            getView().hideProgress();
        }
    }
}
