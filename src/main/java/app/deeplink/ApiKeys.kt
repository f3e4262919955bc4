/*
 * Returns fixed strings. getCombinedKey joins the first two with a hyphen.
 */
package app.deeplink

object ApiKeys {
	fun getGoogleApiKey(): String = "API_KEY_PART_1_PLACEHOLDER"
	fun getSecretKey(): String = "API_KEY_PART_2_PLACEHOLDER"
	fun getCombinedKey(): String = getGoogleApiKey() + "-" + getSecretKey()

	fun getClientId(): String = "CLIENT_ID_PLACEHOLDER"

	fun getDeviceId(): String = "DEVICE_ID_PLACEHOLDER"
}
