/*
 * Declares an empty class with no fields or methods inside.
 */
package co.valmera.app.data.model.videostore.overview

class CourseMaxDiscountCouponModel
