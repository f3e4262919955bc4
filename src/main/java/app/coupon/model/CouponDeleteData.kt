/*
 * Result of a coupon delete: the coupon's id, read from the JSON key id, and a nullable
 * deleteCoupon flag.
 */
package app.coupon.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponDeleteData {

    @SerializedName("id")
    @Expose
    var couponId: String? = null

    @SerializedName("deleteCoupon")
    @Expose
    var deleteCoupon: Boolean? = null
}
