/*
 * Response for coupon details, pairing the inherited errors list with a CouponModel2 under data.
 */
package app.coupon.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponDetailResponse : BaseResponse() {

    @SerializedName("data")
    @Expose
    var data: CouponModel2? = null

}
