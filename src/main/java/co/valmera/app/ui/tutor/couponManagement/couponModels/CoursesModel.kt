/*
 * Gson-mapped course. The text fields stay null when their key is absent, while price and discount
 * keep their 0f defaults, so a missing amount reads as zero.
 */
package co.valmera.app.ui.tutor.couponManagement.couponModels

import co.valmera.app.data.model.base.NameId
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A course a coupon applies to.
 */
class CoursesModel {

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("createdBy")
    @Expose
    var createdBy: NameId? = null

    @SerializedName("price")
    @Expose
    var price: Float = 0f

    @SerializedName("discount")
    @Expose
    var discount: Float = 0f

    @SerializedName("imageUrl")
    @Expose
    var imageUrl: String? = null
}
