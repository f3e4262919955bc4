/*
 * Gson-mapped coupon row. Each field is a nullable var, so a key missing from the JSON stays null.
 * CouponListing reads only couponCode.code, for the menu actions and for opening the coupon's
 * details.
 */
package co.valmera.app.ui.tutor.couponManagement.couponModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One coupon of the tutor's coupon list, as the server's listing mapper shapes it.
 */
class CouponListingModel {

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("discountAmount")
    @Expose
    var discountAmount: String? = null

    @SerializedName("couponType")
    @Expose
    var couponType: CouponTypeModel? = null

    @SerializedName("couponStatus")
    @Expose
    var couponStatus: CouponStatusModel? = null

    @SerializedName("couponCode")
    @Expose
    var couponCode: CouponCodeModel? = null

    @SerializedName("usageHistory")
    @Expose
    var usageHistory: String? = null
}
