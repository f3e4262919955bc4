package co.valmera.app.ui.tutor.couponManagement.couponModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One entry of the "errors" list that the graph-api sends back with a failed query or mutation.
 */
class CouponErrorModel {

    /**
     * The text of one error as the server words it.
     */
    @SerializedName("message")
    @Expose
    val message: String = ""
}
