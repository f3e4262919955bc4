package app.di.multiselect

import app.ui.base.BottomSheetView

/**
 * The multi-item (sub-category) selection screen that MultiItemSelectMvpPresenter drives.
 */
interface MultiItemSelectView : BottomSheetView
