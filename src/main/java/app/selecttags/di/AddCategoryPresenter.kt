/*
 * Presenter contract for a bottom sheet that submits a new category name.
 */
package app.selecttags.di

import app.ui.base.BottomSheetPresenter

interface AddCategoryPresenter<V : AddCategoryView> : BottomSheetPresenter<V> {
    fun addCategory(name: String?)
}
