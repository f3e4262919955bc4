package app.di.multiselect

import app.ui.base.BottomSheetPresenter

/**
 * The presenter contract that MultiItemSelectActivity injects.
 */
interface MultiItemSelectMvpPresenter<V : MultiItemSelectView> : BottomSheetPresenter<V> {
    /** Loads the sub-categories of [categoryId] (GET v2/course/categoryList/get?level=1). */
    fun loadItems(categoryId: String?)
}
