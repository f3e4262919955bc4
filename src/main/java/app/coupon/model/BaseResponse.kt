/*
 * Base for response classes, adding the nullable errors list Gson fills from JSON.
 */
package app.coupon.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseResponse {
    @SerializedName("errors")
    @Expose
    var errors: ArrayList<ApiError>? = null
}
