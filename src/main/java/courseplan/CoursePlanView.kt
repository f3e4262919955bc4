/*
 * Screen contract for the course plan presenter: progress comes from BottomSheetView, plus
 * messages, tax options, overview and categories. The presenter shows the first category page with
 * showCategories and adds later pages with appendCategories.
 */
package courseplan

import co.valmera.app.data.model.base.TaxGstModel
import co.valmera.app.data.model.videostore.categories.CategoryResponseModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import app.ui.base.BottomSheetView

interface CoursePlanView : BottomSheetView {

    fun showGstOptions(gstOptions: ArrayList<TaxGstModel>)

    fun showErrorMessage(message: String?)

    fun showMessage2(message: String?)

    fun showOverview(overviewModel: GetOverviewModel.OverViewModel)

    fun showCategories(categories: ArrayList<CategoryResponseModel.CategoryResponse>?)

    fun appendCategories(categories: ArrayList<CategoryResponseModel.CategoryResponse>?)

}
