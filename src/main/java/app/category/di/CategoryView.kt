/*
 * Callbacks the presenter uses to show loaded categories and to report a successful submit with
 * its message and optional deeplink.
 */
package app.category.di

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.chatV2.CategoryResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel

interface CategoryView : BottomSheetView {

    fun showCategories(categories: CategoryResponseModel.CategoryResponse?)

    fun showSubmitSuccess(message: String, deeplink: DeeplinkModel?)
}
