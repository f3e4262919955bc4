/*
 * Contract through which the bottom sheet receives the created category's NameId.
 */
package app.selecttags.di

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.base.NameId

interface AddCategoryView : BottomSheetView {
    fun onCategoryAdded(categoryNameId: NameId)
}
