/*
 * Maps a graph-api coupons answer: an error list, and a data object with the coupons under
 * "coupons".
 */
package co.valmera.app.data.model.videostore.overview

import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The graph-api answer with a course's price and claimed coupons. */
class CourseCouponsModel {

    /**
     * Declared as val, so only Gson's reflection fills it and Kotlin code cannot reassign it.
     */
    @SerializedName("errors")
    @Expose
    val errors: ArrayList<CouponErrorModel>? = null

    @SerializedName("data")
    @Expose
    var data: CouponsData? = null

    class CouponsData {
        /**
         * The elements are typed Any, so Gson fills them with its default maps, lists, strings,
         * numbers and booleans.
         */
        @SerializedName("coupons")
        @Expose
        var couponsList: ArrayList<Any>? = null
    }
}
