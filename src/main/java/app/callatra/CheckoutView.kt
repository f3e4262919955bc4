/*
 * Declares the callbacks a checkout bottom sheet receives, such as the cart, payment gateways and
 * a signed payload, plus progress, error, connectivity and empty-state signals.
 */
package app.callatra

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings
import co.valmera.app.data.model.bundlerecommendation.DataCart
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadData

interface CheckoutView : BottomSheetView {

    fun showToast(message: String?)

    fun showProgress5()

    fun showNoInternet()

    fun dismissDialog()

    fun onCartLoaded(data: DataCart?)

    fun setRefreshing(isRefreshing: Boolean)

    fun showError(message: String?)

    /**
     * Unlike the other loaded-data callbacks, this one takes a non-null argument.
     */
    fun onGatewaysLoaded(gatewaysPayloadResponse: GatewaysPayloadResponse)

    fun setSelectedBatchId(selectedBatchId: Int?)

    fun onRetryClicked()

    fun onPaymentInitiated(id: String?, amount: String?, currency: Int?)

    fun onSignedPayloadFetched(signedPayload: SignedPayloadData?)

    // ── Tab Order Settings ──────────────────────────────────────

    fun setTabsOrderSettings(settings: SoldaNixOrderSettings)

    /**
     * This has the same argument type as setTabsOrderSettings, so the implementation decides how
     * an update differs from the first set.
     */
    fun updateTabsOrderSettings(settings: SoldaNixOrderSettings)

    fun showEmptyState6()
}
