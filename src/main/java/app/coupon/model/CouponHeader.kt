/*
 * Gson target for a header object holding display text and a color string, both nullable.
 */
package app.coupon.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponHeader {

    @SerializedName("text")
    @Expose
    var text: String? = null

    @SerializedName("color")
    @Expose
    var color: String? = null

}
