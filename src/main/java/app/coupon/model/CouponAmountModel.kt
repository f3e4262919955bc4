/*
 * Gson target for a JSON object whose couponAmount flag may be true, false or absent (null).
 */
package app.coupon.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponAmountModel {
    @SerializedName("couponAmount")
    @Expose
    var couponAmount: Boolean? = null
}
