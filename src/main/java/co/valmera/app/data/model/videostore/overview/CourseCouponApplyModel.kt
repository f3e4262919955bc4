package co.valmera.app.data.model.videostore.overview

import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The graph-api answer of applying (redeeming) or reversing a coupon on a course. */
class CourseCouponApplyModel {

    /**
     * errors and data are separate keys; either may be null, so check both.
     */
    @SerializedName("errors")
    @Expose
    val errors: ArrayList<CouponErrorModel>? = null

    @SerializedName("data")
    @Expose
    var data: Redemption? = null

    /**
     * Only the redemption's string id is mapped.
     */
    class Redemption {
        @SerializedName("id")
        @Expose
        var id: String? = null
    }
}
