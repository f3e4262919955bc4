/*
 * Picks a country code for an activity, preferring the network's code, then the SIM's, and
 * otherwise the given default.
 */
package app.di.payment

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager

fun Activity?.getCountryCode(default: String = "IN"): String {
    if (this == null) return default

    val telephonyManager = this.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    // A missing telephony service also ends in the default, because both safe-call lookups then
    // read as null and the non-null assertions are never reached.
    return if (telephonyManager?.networkCountryIso.isNullOrEmpty()) {
        if (telephonyManager?.simCountryIso.isNullOrEmpty()) {
            default
        } else {
            telephonyManager!!.simCountryIso
        }
    } else {
        telephonyManager!!.networkCountryIso
    }

}
