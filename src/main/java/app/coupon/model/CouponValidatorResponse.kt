/*
 * Response for coupon validation, pairing the inherited errors list with the validator data.
 */
package app.coupon.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponValidatorResponse : BaseResponse() {

    @SerializedName("data")
    @Expose
    var data: CouponValidatorData? = null

}
