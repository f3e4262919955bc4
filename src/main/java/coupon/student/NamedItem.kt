/*
 * Gson model holding only the name of a batch or course.
 */
package coupon.student

import com.google.gson.annotations.SerializedName

class NamedItem {

    @SerializedName("name")
    var name: String? = null
}
