/*
 * The view side of batch info: the empty state, showing and hiding the loader, retry, dismissal,
 * and enabling its two buttons.
 */
package app.injection.batchinfo;

import app.ui.base.BottomSheetView;

public interface BatchInfoScreen extends BottomSheetView {
    void showEmptyState();

    void showLoader();

    void hideLoader();

    void showRetry();

    void dismissDialog();

    void setButtonsEnabled(boolean isNextBtnEnabled, boolean isAddVideoEnabled);
}
