/*
 * View callbacks for the parent editor, carrying an updated name and phone or a save-complete
 * signal.
 */
package app.editparent.di;

import app.ui.base.BottomSheetView;

public interface EditStudentParentCallbacks extends BottomSheetView {
    void onParentUpdated(String name, String phone);
    void onSaveComplete();
}
