package createclass;

import app.ui.base.BottomSheetView;

/** The create / update class screens, as their presenter (ClassContract) drives them. */
public interface ClassView extends BottomSheetView {

    void showSubjects();

    void onClassSaved();
}
