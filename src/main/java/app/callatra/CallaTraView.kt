/*
 * Declares the screen callbacks CallaTraPresenter drives, each receiving the outcome of one
 * request: coupons, a signed payload, an overview with states, a created order, the cart,
 * gateways, subscription success or an error.
 */
package app.callatra

import co.valmera.app.data.model.bundlerecommendation.DataCart
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadData
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import app.ui.base.BottomSheetView

interface CallaTraView : BottomSheetView {

    fun showCoupons(coupons: CourseCouponsModel?)

    fun showSignedPayload(data: SignedPayloadData)

    fun showOverview(overview: GetOverviewModel.OverViewModel, state: GetOverviewModel.States)

    /**
     * Every argument may be null; the presenter passes them straight from the cart reply's data.
     */
    fun showPaymentOrder(orderId: String?, gatewayOrderId: String?, gatewayTimeout: Int?)

    fun showSubscribeSuccess()

    fun showCart(dataCart: DataCart?)

    fun showGateways(response: GatewaysPayloadResponse)

    fun showError(message: String?)
}
