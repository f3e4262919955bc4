package co.valmera.app.ui.tutor.couponManagement.couponModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the coupon list query (one page of the tutor's coupons).
 */
class CouponListingBaseModel {

    @SerializedName("errors")
    @Expose
    val errors: List<CouponErrorModel>? = null

    @SerializedName("data")
    @Expose
    var data: CouponListingData? = null

    class CouponListingData {

        @SerializedName("coupons")
        @Expose
        var coupons: ArrayList<CouponListingModel>? = null
    }
}
