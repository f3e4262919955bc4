package co.valmera.app.ui.tutor.couponManagement.couponModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A coupon's code with the label shown before it.
 */
class CouponCodeModel {

    @SerializedName("label")
    @Expose
    var label: String? = null

    /**
     * This code is what the other coupon screens receive as PARAM_COUPON_CODE.
     */
    @SerializedName("code")
    @Expose
    var code: String? = null
}
