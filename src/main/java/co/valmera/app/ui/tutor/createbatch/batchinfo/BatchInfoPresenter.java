/*
 * The fragment writes the name, picks and date in through the setters and update methods, and
 * reads the lists back through the getters, so the selected lists it draws are these same objects.
 * loadChoices asks for the co-owners and then the courses, and its success ends in
 * setLoading(false), which makes the view draw both lists. saveBatch builds a JSON body from the
 * current state and needs a batch set first. Success and failure both end in the view:
 * dismissDialog after a save, showRetry after any error.
 */
package co.valmera.app.ui.tutor.createbatch.batchinfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import app.injection.batchinfo.BatchDetailsView;
import app.injection.batchinfo.BatchInfoScreen;
import app.network.api.ApiDelegate;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.network.retrofit.RetrofitException;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import co.valmera.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

/**
 * Presenter of the batch info step of creating (or editing) a batch: holds the batch, its name, its
 * teachers and courses (all offered and those chosen) and its start date while the tutor fills them in.
 * Loads the teachers (the batch's co-owners) and courses to choose from, and sends the batch (the teachers,
 * courses and start date once chosen): created under its code when new, edited when it has an id.
 */
public class BatchInfoPresenter<V extends BatchInfoScreen> extends BasePresenter<V> implements BatchDetailsView<V> {

    /**
     * Null until setBatch or setBatchName runs.
     */
    private BatchBaseModel batch;
    private ArrayList<NameId> teachers = new ArrayList<>();
    /**
     * The same list the fragment gets from getSelectedTeachers; it is changed in place, never
     * replaced.
     */
    private final ArrayList<NameId> selectedTeachers = new ArrayList<>();
    private ArrayList<NameId> courses = new ArrayList<>();
    /**
     * Unlike the teachers, this list can be replaced whole through setSelectedCourses.
     */
    private ArrayList<NameId> selectedCourses = new ArrayList<>();
    private NameId course;
    /**
     * Null until a date is picked; saveBatch leaves startDate out of the body while it is null.
     */
    private Calendar startDate;

    @Inject
    public BatchInfoPresenter(ApiDelegate dataManager, SchedulerProvider schedulerProvider,
                              CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void showSaveProgress() {
        setLoading(true);
    }

    @Override
    public boolean isBatchActive() {
        // True once any batch is set, even one with no name.
        return batch != null;
    }

    @Override
    public BatchBaseModel getBatchModel() {
        return batch;
    }

    @Override
    public void setBatch(BatchBaseModel batch) {
        this.batch = batch;
    }

    @Override
    public void setBatchName(String batchName) {
        // Creates a batch when none is set yet, so a typed name is never lost.
        if (batch == null) {
            batch = new BatchBaseModel();
        }
        batch.setName(batchName);
    }

    /** The first teacher chosen, else null. */
    @Override
    public NameId getTeacher() {
        return selectedTeachers.isEmpty() ? null : selectedTeachers.get(0);
    }

    @Override
    public ArrayList<NameId> getTeachers() {
        return teachers;
    }

    @Override
    public void updateTeacher(NameId coOwner, boolean selected) {
        // Removing first keeps one entry per id; re-checking a teacher moves it to the end, so
        // getTeacher then returns another one.
        removeTeacher(coOwner);
        if (selected) {
            selectedTeachers.add(coOwner);
        }
    }

    @Override
    public void removeTeacher(NameId teacher) {
        for (int i = selectedTeachers.size() - 1; i >= 0; i--) {
            // Walks backwards so a removal, which shifts the later items down, skips none of them.
            if (selectedTeachers.get(i).getId() == teacher.getId()) {
                selectedTeachers.remove(i);
            }
        }
    }

    @Override
    public void setTeachers(ArrayList<NameId> teachers) {
        // Null becomes an empty list, so the view always gets a list to draw.
        this.teachers = teachers != null ? teachers : new ArrayList<>();
    }

    @Override
    public ArrayList<NameId> getSelectedTeachers() {
        return selectedTeachers;
    }

    @Override
    public void setCourse(NameId selectedCourse) {
        this.course = selectedCourse;
    }

    @Override
    public ArrayList<NameId> getCourses() {
        return courses;
    }

    @Override
    public void updateCourse(NameId course, boolean selected) {
        // Same removal as removeTeacher: every entry with this id goes, and a check adds the
        // course back once, at the end.
        for (int i = selectedCourses.size() - 1; i >= 0; i--) {
            if (selectedCourses.get(i).getId() == course.getId()) {
                selectedCourses.remove(i);
            }
        }
        if (selected) {
            selectedCourses.add(course);
        }
    }

    @Override
    public NameId getCourse() {
        return course;
    }

    @Override
    public void setCourses(ArrayList<NameId> courses) {
        this.courses = courses != null ? courses : new ArrayList<>();
    }

    @Override
    public ArrayList<NameId> getSelectedCourses() {
        return selectedCourses;
    }

    @Override
    public void setSelectedCourses(ArrayList<NameId> selectedCourses) {
        // Null becomes an empty list.
        this.selectedCourses = selectedCourses != null ? selectedCourses : new ArrayList<>();
    }

    @Override
    public void setStartDate(Calendar calendar) {
        this.startDate = calendar;
    }

    @Override
    public Calendar getStartDate() {
        return startDate;
    }

    @Override
    public void setLoading(boolean active) {
        // With no view attached, neither loader state is shown.
        if (!isViewAttached()) {
            return;
        }
        if (active) {
            getView().showLoader();
        } else {
            getView().hideLoader();
        }
    }

    /** The teachers and the courses offered; the view shows them when its loader hides. */
    @Override
    public void loadChoices() {
        setLoading(true);
        // Without a batch the co-owner list is asked for with an empty code.
        String batchCode = batch != null ? batch.getBatchCode() : "";
        // The courses request starts only after the co-owner list arrives, and an error in either
        // request goes to onError.
        getCompositeDisposable().add(getDataManager().getBatchCoownerList(getAuthToken(), batchCode, null)
                .flatMap(teachers -> {
                    setTeachers(teachers.getData());
                    return getDataManager().getBatchCourses(getAuthToken(), 0);
                })
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(courses -> {
                    // The courses are set before setLoading(false), because hideLoader reads both
                    // lists at once.
                    setCourses(courses.getData());
                    setLoading(false);
                }, this::onError));
    }

    @Override
    public void saveBatch() {
        // Shows the loader through setLoading(true).
        showSaveProgress();
        JsonObject body = new JsonObject();
        body.addProperty("name", batch.getName());
        // Empty selections are left out of the body rather than sent as empty arrays.
        if (!selectedTeachers.isEmpty()) {
            body.add("coOwnerIds", ids(selectedTeachers));
        }
        if (!selectedCourses.isEmpty()) {
            body.add("courseIds", ids(selectedCourses));
        }
        if (startDate != null) {
            // yyyy-MM-dd pads the month and day to two digits; Locale.US keeps the digits ASCII
            // whatever the device locale.
            body.addProperty("startDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(startDate.getTime()));
        }
        // A positive batchId edits the batch by its code; zero or less, such as the -1
        // BatchUpdatePresenter sets when the overview has no id, creates the batch under its code.
        getCompositeDisposable().add((batch.getBatchId() > 0
                ? getDataManager().updateBatchEdit(getAuthToken(), batch.getBatchCode(), body)
                : getDataManager().createBatch(getAuthToken(), body, batch.getBatchCode()))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onSaved, this::onError));
    }

    private static JsonArray ids(ArrayList<NameId> items) {
        JsonArray ids = new JsonArray();
        for (NameId item : items) {
            ids.add(item.getId());
        }
        return ids;
    }

    private void onSaved(BaseResponseModel response) {
        // The loader hides first, which redraws the choice lists, and then dismissDialog hands the
        // batch to the host.
        if (isViewAttached()) {
            setLoading(false);
            getView().dismissDialog();
        }
    }

    private void onError(Throwable error) {
        // showRetry hides the progress; errors that are not a RetrofitException reach handleError
        // as null.
        if (isViewAttached()) {
            getView().showRetry();
            handleError(error instanceof RetrofitException ? (RetrofitException) error : null, null, null);
        }
    }
}
