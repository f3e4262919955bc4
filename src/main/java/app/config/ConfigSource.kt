/*
 * Declares a subscription taking a nullable request and nullable Labeled callback.
 */
package app.config

import request.ConfigRequest

interface ConfigSource {
	fun subscribe(configRequest: ConfigRequest?, callback: ((Labeled) -> Unit)?)
}
