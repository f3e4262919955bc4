package app.injector.profile;

import java.util.List;

import app.ui.base.BottomSheetView;
import co.valmera.app.data.model.studentprofile.MetaData;
import co.valmera.app.data.model.studentprofile.Tab;

/** The view of the user / education profile screens. */
public interface ProfileView extends BottomSheetView {
    /** The profile's tabs and the metaData (student id, user type) they act on. */
    default void showTabs(MetaData metaData, List<Tab> tabs) {
    }
}
