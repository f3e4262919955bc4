/*
 * Wraps the validator object, whose couponAmount flag the validator response carries under data.
 */
package app.coupon.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponValidatorData {

    @SerializedName("validator")
    @Expose
    var validator: CouponAmountModel? = null
}
