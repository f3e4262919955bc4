package co.valmera.app.data.model.coupon

import com.google.gson.JsonArray

/**
 * A coupon as the tutor fills it in on the create/edit screens; its values become the variables of the
 * create or update coupon mutation.
 */
class CouponCreateModel {
    /**
     * Boxed types throughout, so a field left unfilled stays null rather than 0 or false.
     */
    var name: String? = null
    var code: String? = null
    var couponType: String? = null
    var discountType: String? = null
    var creditMode: String? = null
    var amount: Float? = null
    var maxAmount: Float? = null
    var startDateTime: String? = null
    var endDateTime: String? = null
    var minimumCartValueAllowed: Float? = null
    var isApplicableToAllCourses: Boolean? = null
    var isApplicableToAllStudents: Boolean? = null
    var totalLimit: Int? = null
    var userLimit: Int? = null
    var isVisible: Boolean? = null
    var isActive: Boolean? = null
    /**
     * Raw JsonArray values go into the mutation variables as they are.
     */
    var appliedFiltersCourses: JsonArray? = null
    var appliedFiltersUsers: JsonArray? = null
    var courseIds: JsonArray? = null
    var userIds: JsonArray? = null
}
