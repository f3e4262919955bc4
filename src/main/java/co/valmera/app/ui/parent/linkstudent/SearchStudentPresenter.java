/*
 * Backs the parent's search-and-link screen. searchStudents and addStudent each send a JSON body
 * on the io scheduler and handle the reply on the ui scheduler, first checking that the view is
 * still attached. A successful link adds the student to selectedStudents and shows that whole
 * list, which replaces the search results on screen. The activity reads the same list through
 * getSelectedStudents to skip students already linked.
 */
package co.valmera.app.ui.parent.linkstudent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.di.linkstudent.SearchStudentMvpView;
import app.di.linkstudent.SearchStudentView;
import app.network.api.ApiDelegate;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;
import javax.inject.Inject;

/**
 * Presenter of the parent's link-a-student screen: searches the students (POST parents/students/search),
 * keeps the students the parent picked and links each one to the parent (POST parents/students).
 */
public class SearchStudentPresenter<V extends SearchStudentMvpView> extends BasePresenter<V>
        implements SearchStudentView<V> {

    /**
     * Students linked while this presenter lives, with no duplicates by equals. The list itself is
     * handed out, not a copy.
     */
    private final ArrayList<StudentBaseModel> selectedStudents = new ArrayList<>();

    @Inject
    public SearchStudentPresenter(ApiDelegate dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public ArrayList<StudentBaseModel> getSelectedStudents() {
        return selectedStudents;
    }

    @Override
    public void showToast(String message) {
        if (isViewAttached()) getView().showToastMessage(message);
    }

    @Override
    public void showLinkResult(int color, String message, int backgroundColor, int visibility) {
        // Only the message reaches the view; the colours and the visibility are not used.
        if (isViewAttached()) getView().showMessage(message);
    }

    @Override
    public String buildRequestMessage(String studentsList, String domain) {
        // For example, "s1, s2" and "d" give "s1, s2 (d)".
        return studentsList + " (" + domain + ")";
    }

    @Override
    public void addStudent(StudentBaseModel student) {
        // The body is {"studentIds": [id]}, with one id per call.
        JsonArray ids = new JsonArray();
        ids.add(student.getStudentId());
        JsonObject body = new JsonObject();
        body.add("studentIds", ids);
        getView().showProgress();
        getCompositeDisposable().add(getDataManager().addStudentToParent(getDataManager().getBaseUrl(), body)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // A detached view stops here, before hideProgress and before the student is
                    // recorded.
                    if (!isViewAttached()) return;
                    getView().hideProgress();
                    // The contains check keeps a repeated link of the same student from adding it
                    // twice.
                    if (!selectedStudents.contains(student)) selectedStudents.add(student);
                    getView().showStudents(selectedStudents);
                    // The server's message, when there is one, is shown as a toast.
                    if (response.getMessage() != null) getView().showToastMessage(response.getMessage());
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getView().hideProgress();
                    // Errors other than RetrofitException reach handleError as null, tagged with
                    // this call's name.
                    handleError(throwable instanceof RetrofitException ? (RetrofitException) throwable : null,
                            null, "API_ADD_STUDENT");
                }));
    }

    @Override
    public void searchStudents(String query) {
        JsonObject body = new JsonObject();
        // The body is {"search": query}.
        body.addProperty("search", query);
        getView().showProgress();
        getCompositeDisposable().add(getDataManager().searchStudents(getDataManager().getBaseUrl(), body)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (!isViewAttached()) return;
                    getView().hideProgress();
                    // A missing data object, a missing student list or an empty list all show the
                    // empty state.
                    if (response.getData() == null || response.getData().getStudents() == null
                            || response.getData().getStudents().isEmpty()) getView().showEmptyState();
                    else getView().showStudents(response.getData().getStudents());
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getView().hideProgress();
                    handleError(throwable instanceof RetrofitException ? (RetrofitException) throwable : null,
                            null, "API_SEARCH_STUDENTS");
                }));
    }
}
