/*
 * Presenter contract for student search: it runs queries, adds and returns selected students,
 * builds a request message from a student list and a domain, and shows toasts and link results.
 */
package app.di.linkstudent;

import co.valmera.app.data.model.base.StudentBaseModel;

import java.util.ArrayList;

import app.ui.base.BottomSheetPresenter;

public interface SearchStudentView<V extends SearchStudentMvpView> extends BottomSheetPresenter<V> {
    
    ArrayList<StudentBaseModel> getSelectedStudents();
    
    void showToast(String message);
    
    void showLinkResult(int color, String message, int backgroundColor, int visibility);
    
    String buildRequestMessage(String studentsList, String domain);
    
    void addStudent(StudentBaseModel student);

    void searchStudents(String query);
}
