/*
 * Declares the presenter operations for paging a coupon's courses in a bottom sheet.
 */
package app.coupon4

import app.ui.base.BottomSheetPresenter

interface CouponCoursesContract<V : CouponCoursesView>:BottomSheetPresenter<V> {

    fun loadCourses(isFirstTime:Boolean,couponCode:String?)
    fun getHasMore():Boolean
    fun getIsLoading():Boolean
}
