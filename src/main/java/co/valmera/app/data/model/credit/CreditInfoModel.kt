/*
 * Wraps CreditInfo under the JSON key "data"; a missing key keeps the empty CreditInfo made here.
 */
package co.valmera.app.data.model.credit

import com.google.gson.annotations.SerializedName

class CreditInfoModel {
    @SerializedName("data")
    val creditInfo: CreditInfo = CreditInfo()
}
