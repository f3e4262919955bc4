/*
 * Presenter contract for the parent editor, built on BottomSheetPresenter with the callbacks
 * interface as its view type.
 */
package app.editparent.di;

import co.valmera.app.data.model.base.UserBaseModel;

import app.ui.base.BottomSheetPresenter;

public interface EditStudentParentView<V extends EditStudentParentCallbacks> extends BottomSheetPresenter<V> {
    void showParentName(String parentName);
    void showEmail(String email);
    void showPhone(String phone);

    UserBaseModel getUser();
    void showUser(UserBaseModel user);

    /**
     * Obtained and total marks arrive as separate ints.
     */
    void showStudentMarks(int obtainedMarks, int totalMarks);

    void showSaveSuccess();
}
