package coupon.student

import com.google.gson.annotations.SerializedName

/**
 * The user part of a student in the coupon student picker's list (name, mobile, imageUrl, id in the query).
 */
class StudentUser {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("mobile")
    var mobile: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("id")
    var id: String? = null
}
