package co.valmera.app.ui.tutor.couponManagement.couponModels

import co.valmera.app.data.model.coupon.CouponCreateModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the coupon graph-api calls (fetch, create, update a coupon).
 */
class CouponBaseModel {

    /**
     * Gson sets these vals by reflection. Any key missing from the answer stays null, so check
     * both errors and data.
     */
    @SerializedName("errors")
    @Expose
    val errors: List<CouponErrorModel>? = null

    @SerializedName("data")
    @Expose
    val data: CouponData? = null

    /** The coupon fetched, created or updated, as the create and update mutations take it. */
    class CouponData {
        @SerializedName("coupon")
        @Expose
        val coupon: CouponCreateModel? = null
    }
}
