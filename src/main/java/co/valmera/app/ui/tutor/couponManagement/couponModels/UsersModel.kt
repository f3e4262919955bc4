/*
 * Gson-mapped student with a name, a mobile and an image URL. Each one stays null when its key is
 * absent.
 */
package co.valmera.app.ui.tutor.couponManagement.couponModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A student who used a coupon.
 */
class UsersModel {

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("mobile")
    @Expose
    var mobile: String? = null

    @SerializedName("imageUrl")
    @Expose
    var imageUrl: String? = null
}
