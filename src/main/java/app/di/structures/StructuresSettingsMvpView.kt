package app.di.structures

import app.ui.base.BottomSheetView

/**
 * The fee structures settings screen that StructuresSettingsView (the presenter contract) drives.
 */
interface StructuresSettingsMvpView : BottomSheetView {
    /**
     * The only call this view adds to BottomSheetView.
     */
    fun showStructureCount(structureCount: Int)
}
