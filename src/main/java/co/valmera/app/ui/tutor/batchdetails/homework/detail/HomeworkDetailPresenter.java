/*
 * Holds the state of one homework for the attached view: its id and whether it was submitted.
 * showHomeworkStatus stores the id, fetches the homework on the io scheduler and, on the ui
 * scheduler, passes the result through showHomeworkDetails. That call records the flag and id and
 * sets the title. isEditable reads this shared state, so it is true only after an id other than -1
 * is stored and while submitted is false.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.detail;

import javax.inject.Inject;

import app.homework.di.HomeworkDetailView;
import app.homework.di.ParticipantsContract;
import app.network.api.ApiDelegate;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

/**
 * Presenter of the tutor's homework detail screen: keeps the homework shown (its id, whether it was
 * submitted) and the participants' numbers.
 */
public class HomeworkDetailPresenter<V extends ParticipantsContract> extends BasePresenter<V>
        implements HomeworkDetailView<V> {

    private boolean submitted;
    /**
     * -1 means that no homework is loaded, and isEditable treats it that way.
     */
    private int homeworkId = -1;

    @Inject
    public HomeworkDetailPresenter(ApiDelegate dataManager, SchedulerProvider schedulerProvider,
                                   CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean isEditable() {
        // Example: after showHomeworkDetails(false, 12, ...) this returns true. After
        // showHomeworkDetails(true, 12, ...), or before any id is set, it returns false.
        return homeworkId != -1 && !submitted;
    }

    @Override
    public boolean isSubmitted() {
        return submitted;
    }

    @Override
    public void showHomeworkDetails(boolean submitted, int homeworkId, String title, String description) {
        this.submitted = submitted;
        this.homeworkId = homeworkId;
        if (isViewAttached()) {
            getView().showTitle(title);
        }
    }

    @Override
    public void showHomeworkUpdate(int totalParticipants, String stats) {
        if (isViewAttached() && stats != null) {
            getView().showMessage(stats);
        }
    }

    /** Loads the homework (v3/homework/{id}) and shows it. */
    @Override
    public void showHomeworkStatus(int homeworkId) {
        // The id is stored before the request, so isEditable sees it while the load is pending and
        // also if the load fails.
        this.homeworkId = homeworkId;
        getCompositeDisposable().add(getDataManager().getHomeworkDetail(getDataManager().getBaseUrl(), homeworkId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    if (isViewAttached() && model.getData() != null) {
                        // The current submitted field is passed back in, so a reload keeps the
                        // flag that is already recorded.
                        showHomeworkDetails(submitted, homeworkId, model.getData().getTopic(), model.getData().getNotes());
                        getView().showHomework(model.getData());
                    }
                }, throwable -> {
                    // Only a RetrofitException gives a toast. Any other throwable leaves the
                    // screen unchanged.
                    if (isViewAttached() && throwable instanceof RetrofitException) {
                        getView().showToastMessage(((RetrofitException) throwable).getErrorMessage());
                    }
                }));
    }
}
