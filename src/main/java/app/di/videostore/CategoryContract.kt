/*
 * Presenter contract for a bottom sheet that loads categories by id.
 */
package app.di.videostore

import app.ui.base.BottomSheetPresenter
import app.ui.base.BottomSheetView

interface CategoryContract<V: BottomSheetView> : BottomSheetPresenter<V> {

    fun loadCategories(categoryId: Int)
}
