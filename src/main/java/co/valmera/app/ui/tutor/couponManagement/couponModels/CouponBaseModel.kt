package co.valmera.app.ui.tutor.couponManagement.couponModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the coupon graph-api calls (fetch, create, update a coupon).
 */
class CouponBaseModel {

    @SerializedName("errors")
    @Expose
    val errors: List<CouponErrorModel>? = null
}
