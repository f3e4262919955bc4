/*
 * A two-hook listener: one for closing, one for a deeplink change that reports the old and new
 * models, either possibly null.
 */
package app.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel

interface DeeplinkCallbacks {
    fun onClosed()
    fun onDeeplinkChanged(oldModel: DeeplinkModel?, newModel: DeeplinkModel?)
}
