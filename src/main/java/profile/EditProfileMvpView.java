package profile;

import app.ui.base.BottomSheetView;

/** The view of the edit-profile screen. */
public interface EditProfileMvpView extends BottomSheetView {
}
