package coupon.student

import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the org students query used to pick a coupon's students.
 */
open class StudentsQueryResponse {

    /**
     * Gson fills this val by reflection; both fields stay null when the answer lacks them.
     */
    @SerializedName("errors")
    @Expose
    val errors: List<CouponErrorModel>? = null

    @SerializedName("data")
    @Expose
    var data: StudentListResponse? = null
}
