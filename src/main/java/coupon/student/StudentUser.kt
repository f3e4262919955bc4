package coupon.student

import com.google.gson.annotations.SerializedName as c_2

/**
 * The user part of a student in the coupon student picker's list (name, mobile, imageUrl, id in the query).
 */
class StudentUser {
    @c_2("name")
    var name: String? = null

    @c_2("mobile")
    var mobile: String? = null

    @c_2("imageUrl")
    var imageUrl: String? = null

    @c_2("id")
    var id: String? = null
}
