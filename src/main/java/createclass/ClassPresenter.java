/*
 * Loads a batch's subjects and sends a class as a JSON body through the API delegate, requesting
 * on the IO scheduler and handling results on the UI scheduler. loadSubjects fills the list that
 * getSubjects returns, so the view should read it after showSubjects. Both requests share onError,
 * which hides the progress and hands the failure to handleError.
 */
package createclass;

import java.util.ArrayList;

import javax.inject.Inject;

import app.network.api.ApiDelegate;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import com.google.gson.JsonObject;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

/**
 * Presenter of the create / update class screens: loads the batch's subjects, and sends the class (its batch,
 * day of the week, subject, start and end) as a new class or as the changes to one.
 */
public class ClassPresenter<V extends ClassView> extends BasePresenter<V> implements ClassContract<V> {

    /**
     * Starts empty and is only ever replaced by a non-null list, so getSubjects never returns
     * null, even before the first load or when a response has no data.
     */
    private ArrayList<NameId> subjects = new ArrayList<>();

    @Inject
    public ClassPresenter(ApiDelegate dataManager, SchedulerProvider schedulerProvider,
                          CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadSubjects(int batchId) {
        getCompositeDisposable().add(getDataManager().getBatchSubjects(getAuthToken(), null, batchId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    subjects = model.getData() != null ? model.getData() : new ArrayList<>();
                    // The view may be gone when the answer arrives; the list is still stored, but
                    // nothing is shown.
                    if (isViewAttached()) {
                        getView().showSubjects();
                    }
                }, this::onError));
    }

    @Override
    public ArrayList<NameId> getSubjects() {
        return subjects;
    }

    @Override
    public void saveClass(int classId, int batchId, int day, NameId subject, String start, String end) {
        JsonObject body = new JsonObject();
        // -1 marks a new class, so no classId goes into the body and createBatchClass is used;
        // classId 12 adds "classId": 12 and goes to updateLiveClass.
        if (classId != -1) {
            body.addProperty("classId", classId);
        }
        body.addProperty("batchId", batchId);
        body.addProperty("day", day);
        // A null subject leaves subjectId out of the body.
        if (subject != null) {
            body.addProperty("subjectId", subject.getId());
        }
        body.addProperty("start", start);
        body.addProperty("end", end);
        // Unlike the callbacks, this call does not check for an attached view, so saveClass
        // expects the view to be attached.
        getView().showProgress();
        getCompositeDisposable().add((classId == -1
                ? getDataManager().createBatchClass(getAuthToken(), body)
                : getDataManager().updateLiveClass(getAuthToken(), body))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isViewAttached()) {
                        getView().hideProgress();
                        getView().onClassSaved();
                    }
                }, this::onError));
    }

    private void onError(Throwable error) {
        if (isViewAttached()) {
            getView().hideProgress();
        }
        // Only a RetrofitException is passed on; any other Throwable reaches handleError as null.
        handleError(error instanceof RetrofitException ? (RetrofitException) error : null, null, null);
    }
}
