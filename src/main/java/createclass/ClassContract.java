package createclass;

import java.util.ArrayList;

import app.ui.base.BottomSheetPresenter;
import co.valmera.app.data.model.base.NameId;

/** What the create / update class screens ask of their presenter (ClassPresenter). */
public interface ClassContract<V extends ClassView> extends BottomSheetPresenter<V> {

    /**
     * Loads the batch's subjects. getSubjects returns them once loaded and is empty before then.
     */
    void loadSubjects(int batchId);

    ArrayList<NameId> getSubjects();

    /** Sends the class: a new one when classId is -1, else the changes to that class. */
    void saveClass(int classId, int batchId, int day, NameId subject, String start, String end);
}
