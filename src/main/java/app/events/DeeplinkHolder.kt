/*
 * Wrapper around one DeeplinkModel that can only be read, never replaced, from outside.
 */
package app.events

import co.valmera.app.data.model.common.deeplink.DeeplinkModel

class DeeplinkHolder(private var deeplink: DeeplinkModel) {

    fun getDeeplink() = this.deeplink
}
