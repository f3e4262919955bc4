package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.SerializedName

/** The best coupon of a course kept for a user, read back at app launch for analytics. */
data class CourseMaxCouponModel(
    @SerializedName("userID") val userID: Int = -1,
    @SerializedName("courseID") val courseID: Int = -1,
    @SerializedName("courseName") val courseName: String? = null,
    @SerializedName("hasCoupon") val hasCoupon: Boolean = false,
    @SerializedName("coursePrice") val coursePrice: Double = 0.0,
    @SerializedName("finalAmount") val finalAmount: Double = 0.0,
    @SerializedName("maxDiscount") val maxDiscount: Double = 0.0,
    @SerializedName("couponCode") val couponCode: String? = null
)
