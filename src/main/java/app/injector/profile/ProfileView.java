package app.injector.profile;

import app.ui.base.BottomSheetView;

/** The view of the user / education profile screens. */
public interface ProfileView extends BottomSheetView {
}
