/*
 * Callbacks through which the purchase presenter hands results to the bottom sheet: overview
 * states, coupons, bundles or their absence, a placed order's id and status, and payment success.
 */
package app.purchase

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel

interface CoursePurchaseView : BottomSheetView {
    fun showOverview(overview: GetOverviewModel.States?)
    fun showSubscribeSuccess()
    fun showCartPlaced(orderId: String?, status: String)
    fun showCoupons(coupons: CourseCouponsModel?)
    fun showBundle(model: BaseBundleModel?)
    fun showNoCourses()
}
