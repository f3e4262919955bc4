/*
 * Bottom sheet view that also receives the loaded category list.
 */
package app.di.videostore

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.videostore.categories.GetCategoryResponseModel

interface CategoryView: BottomSheetView {

    fun showCategories(categoryList: GetCategoryResponseModel.CategoryList)
}
