package app.injector.profile;

import app.ui.base.BottomSheetView;
import co.valmera.app.data.model.studentprofile.Tab;

/** The view of the user / education profile screens. */
public interface ProfileView extends BottomSheetView {
    /** The profile's performance tab, with its sub-tabs. */
    default void showPerformance(Tab tab) {
    }
}
