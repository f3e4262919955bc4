package app.di.multiselect

import app.ui.base.BottomSheetView
import co.valmera.app.ui.base.Selectable

/**
 * The multi-item (sub-category) selection screen that MultiItemSelectMvpPresenter drives.
 */
interface MultiItemSelectView : BottomSheetView {
    /**
     * The whole list arrives at once. An empty list means the category has no sub-categories.
     */
    fun showItems(items: ArrayList<Selectable>)
}
