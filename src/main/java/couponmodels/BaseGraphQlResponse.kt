package couponmodels

import app.coupon.model.CouponValidatorData
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the graph-api validator query (is a coupon amount allowed).
 */
class BaseGraphQlResponse {

    /**
     * Gson fills this val by reflection; errors and data stay null when the answer omits them.
     */
    @SerializedName("errors")
    @Expose
    val errors: List<CouponErrorModel>? = null

    @SerializedName("data")
    @Expose
    var data: CouponValidatorData? = null
}
