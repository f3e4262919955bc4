package coupon.student

/**
 * The user part of a student in the coupon student picker's list (name, mobile, imageUrl, id in the query).
 */
class StudentUser
