/*
 * Callbacks for a selected gateway method model and for a retry request.
 */
package app.wellenia

import co.valmera.app.data.model.bundlerecommendation.GatewayMethodModel

interface GatewayListener {
    fun onGatewayMethodSelected(gatewayMethod: GatewayMethodModel)
    fun onRetry()
}
