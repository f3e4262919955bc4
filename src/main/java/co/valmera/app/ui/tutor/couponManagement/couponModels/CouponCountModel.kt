/*
 * Declares an empty class with no fields, members or behaviour.
 */
package co.valmera.app.ui.tutor.couponManagement.couponModels

class CouponCountModel
