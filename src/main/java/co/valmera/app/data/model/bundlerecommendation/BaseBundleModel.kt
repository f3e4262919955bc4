package co.valmera.app.data.model.bundlerecommendation

import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The graph-api answer with the recommended course bundle, keyed by section. */
class BaseBundleModel {

    @SerializedName("errors")
    @Expose
    val errors: ArrayList<CouponErrorModel>? = null

    /**
     * Untyped values: Gson turns objects into maps, arrays into lists and numbers into Double.
     */
    @SerializedName("data")
    @Expose
    val data: HashMap<String, Any>? = null
}
