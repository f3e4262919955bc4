package co.valmera.app.ui.tutor.couponManagement.couponModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A coupon's status label (active, expired...) and its colour.
 */
class CouponStatusModel {

    @SerializedName("name")
    @Expose
    var name: String? = null

    /**
     * The colour comes as text from the server, in whatever format the server sets.
     */
    @SerializedName("color")
    @Expose
    var color: String? = null
}
