/*
 * Gson target for one coupon's details, including its type, code, status, time window, header and
 * amount; every field but amount is nullable and stays null when its key is missing.
 */
package app.coupon.model

import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponCodeModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponCountModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStatusModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponTypeModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponModel2 {

    /**
     * The JSON key is list, not couponCounts; both sides must change together or Gson leaves this
     * null.
     */
    @SerializedName("list")
    @Expose
    var couponCounts: ArrayList<CouponCountModel>? = null

    @SerializedName("label")
    @Expose
    var label: String? = null

    @SerializedName("couponType")
    @Expose
    var couponType: CouponTypeModel? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("code")
    @Expose
    var code: CouponCodeModel? = null

    @SerializedName("status")
    @Expose
    var status: CouponStatusModel? = null

    /**
     * Start and end times are kept as the raw strings from JSON; nothing here parses them.
     */
    @SerializedName("startDateTime")
    @Expose
    var startDateTime: String? = null

    @SerializedName("endDateTime")
    @Expose
    var endDateTime: String? = null

    @SerializedName("header")
    @Expose
    var header: CouponHeader? = null

    @SerializedName("createdBy")
    @Expose
    var createdBy: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    /**
     * Gson builds the object through its no-argument constructor and keeps this initializer when
     * amount is absent, so -1 means no amount was supplied.
     */
    @SerializedName("amount")
    @Expose
    var amount: Float = -1f

}
