/*
 * Presenter operations for the category sheet: loading categories for a selection and submitting
 * the final selection.
 */
package app.category.di

import app.ui.base.BottomSheetPresenter
import co.valmera.app.data.model.chatV2.Category

interface CategoryContract<V : CategoryView> : BottomSheetPresenter<V> {

    fun fetchCategories(selectedCategories: HashSet<Category> = HashSet(0))

    fun submitCategories(selectedCategories: HashSet<Category>)
}
