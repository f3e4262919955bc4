/*
 * Keeps one UserBaseModel as the parent being edited. Setting the name, the mobile or a whole user
 * stores the value and pushes the name and mobile to the attached view, while the email is stored
 * without telling the view. Calls made while no view is attached only update the stored model.
 */
package co.valmera.app.ui.tutor.editstudentparent;

import app.editparent.di.EditStudentParentCallbacks;
import app.editparent.di.EditStudentParentView;
import app.network.api.ApiDelegate;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;
import javax.inject.Inject;

/** Presenter of the edit-student-parent screen: holds the parent being edited and tells the view. */
public class EditStudentParentPresenter<V extends EditStudentParentCallbacks> extends BasePresenter<V>
        implements EditStudentParentView<V> {

    /**
     * Starts empty and is never set to null, since showUser swaps a null argument for a new model,
     * so getUser always returns an object.
     */
    private UserBaseModel user = new UserBaseModel();

    @Inject
    public EditStudentParentPresenter(ApiDelegate dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void showParentName(String parentName) {
        user.setName(parentName);
        notifyParentUpdated();
    }

    @Override
    public void showEmail(String email) {
        user.setEmail(email);
    }

    @Override
    public void showPhone(String phone) {
        user.setMobile(phone);
        notifyParentUpdated();
    }

    @Override
    public UserBaseModel getUser() {
        return user;
    }

    @Override
    public void showUser(UserBaseModel user) {
        this.user = user != null ? user : new UserBaseModel();
        notifyParentUpdated();
    }

    @Override
    public void showStudentMarks(int obtainedMarks, int totalMarks) {
    }

    @Override
    public void showSaveSuccess() {
        // Save success only tells the view; nothing is sent through the data manager here.
        if (isViewAttached()) getView().onSaveComplete();
    }

    private void notifyParentUpdated() {
        if (isViewAttached()) getView().onParentUpdated(user.getName(), user.getMobile());
    }
}
