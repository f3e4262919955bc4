/*
 * Declares what a batch-details presenter offers a BatchInfoScreen view: reading and setting the
 * batch, its name, start date, teachers and courses, plus toggling loading, loading choices and
 * saving. BatchInfoInjector assigns an implementation typed with BatchInfoScreen to
 * BatchInfoFragment's presenter field.
 */
package app.injection.batchinfo;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;

import java.util.ArrayList;
import java.util.Calendar;

import app.ui.base.BottomSheetPresenter;

public interface BatchDetailsView<V extends BatchInfoScreen> extends BottomSheetPresenter<V> {
    void showSaveProgress();

    boolean isBatchActive();

    BatchBaseModel getBatchModel();

    void setBatch(BatchBaseModel batch);

    void setBatchName(String batchName);

    NameId getTeacher();

    ArrayList<NameId> getTeachers();

    /**
     * Teachers and courses both travel as ArrayList of NameId, and per-item updates pass a
     * selected flag along with the item.
     */
    void updateTeacher(NameId coOwner, boolean selected);

    void removeTeacher(NameId batchEditModel);

    void setTeachers(ArrayList<NameId> selectedTeacher);

    ArrayList<NameId> getSelectedTeachers();

    void setCourse(NameId selectedCourse);

    ArrayList<NameId> getCourses();

    void updateCourse(NameId course, boolean selected);

    NameId getCourse();

    void setCourses(ArrayList<NameId> selectedCourses);

    ArrayList<NameId> getSelectedCourses();

    void setSelectedCourses(ArrayList<NameId> selectedCourses);

    void setStartDate(Calendar calendar);

    Calendar getStartDate();

    void setLoading(boolean active);

    void loadChoices();

    void saveBatch();
}
