/*
 * Response for a coupon delete, pairing the inherited errors list with the data object.
 */
package app.coupon.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponDeleteResponse : BaseResponse() {

    @SerializedName("data")
    @Expose
    var data: CouponDeleteData? = null
}
