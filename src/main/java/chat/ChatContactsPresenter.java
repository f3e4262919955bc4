/*
 * Adds a contacts refresh to BottomSheetPresenter. V only needs to extend BottomSheetView.
 */
package chat;

import app.ui.base.BottomSheetPresenter;
import app.ui.base.BottomSheetView;

public interface ChatContactsPresenter<V extends BottomSheetView> extends BottomSheetPresenter<V> {
    void refreshContacts();
}
