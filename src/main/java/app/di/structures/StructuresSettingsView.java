/*
 * Presenter contract that shows a structure update as an old and a new colour, and a structure
 * count.
 */
package app.di.structures;

import app.ui.base.BottomSheetPresenter;

public interface StructuresSettingsView<V extends StructuresSettingsMvpView> extends BottomSheetPresenter<V> {
    
    void showStructureUpdate(int oldColor, int newColor);
    
    void showStructureCount(int structureCount);
}
