package co.valmera.app.ui.tutor.couponManagement.couponModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the coupon query that pages through the students who used a coupon or the courses it
 * applies to.
 */
class CouponStudentBaseModel {

    @SerializedName("errors")
    @Expose
    val errors: List<CouponErrorModel>? = null

    @SerializedName("data")
    @Expose
    var data: CouponStudentData? = null

    class CouponStudentData {

        @SerializedName("coupon")
        @Expose
        var coupon: CouponStudentModel? = null
    }

    /**
     * The students screen reads users and the courses screen reads courses. The list a query did
     * not ask for may be null.
     */
    class CouponStudentModel {

        @SerializedName("users")
        @Expose
        var users: ArrayList<UsersModel>? = null

        @SerializedName("courses")
        @Expose
        var courses: ArrayList<CoursesModel>? = null
    }
}
