package app.injector.profile;

import app.ui.base.BottomSheetPresenter;

/** The presenter contract of the user / education profile screens ({@link ProfilePresenter}). */
public interface JsonRequestBody<V extends ProfileView> extends BottomSheetPresenter<V> {
    /**
     * Loads the tabs of this user; the result reaches the view's showTabs.
     */
    void fetchTabs(int userId);
}
