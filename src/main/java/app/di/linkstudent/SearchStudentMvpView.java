/*
 * View callbacks for student search: show a list of StudentBaseModel results or an empty state.
 */
package app.di.linkstudent;

import co.valmera.app.data.model.base.StudentBaseModel;

import java.util.ArrayList;

import app.ui.base.BottomSheetView;

public interface SearchStudentMvpView extends BottomSheetView {
    
    void showStudents(ArrayList<StudentBaseModel> students);
    
    void showEmptyState();
}
