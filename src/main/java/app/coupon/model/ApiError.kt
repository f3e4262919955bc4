/*
 * Gson maps one entry of a server error list into this message.
 */
package app.coupon.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApiError {

    @SerializedName("message")
    @Expose
    var message: String? = null

}
