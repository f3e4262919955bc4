/*
 * Declares the calls for the course overview presenter. They cover loading the overview, coupons,
 * upcoming lives and course lists, and paging and loading state. They also cover library, like and
 * content status changes, downloadable content, coupon apply and reversal, and event logging. V is
 * tied to CourseOverviewView.
 */
package app.courseoverview

import app.ui.base.BottomSheetPresenter
import co.valmera.app.data.model.videostore.content.ContentBaseModel

interface CourseOverviewContract<V : CourseOverviewView> : BottomSheetPresenter<V> {
    /**
     * bundlingId defaults to null, so callers with only a course id can leave it out.
     */
    fun loadCourseOverview(courseId: Int, shouldStoreEvent: Boolean, bundlingId: Int? = null)
    fun addCourseToLibrary(courseId: Int)
    fun loadCouponList(courseId: Int)
    fun loadCoupons(reset: Boolean, courseId: Int, isTutor: Boolean, courseUserId: Int, bundlingId: Int?)
    fun loadUpcomingLives(reset: Boolean, courseId: Int, isUserCourse: Boolean?)
    fun updateContentStatus(contentId: Int)
    fun loadMaxDiscountCoupon(courseId: Int)
    fun isHasMore(): Boolean
    fun isLoading(): Boolean
    fun setLoading(loading: Boolean)
    fun updateLikeStatus(courseId: Int, status: Int)
    fun loadCourseList(courseId: Int, url: String)
    fun storeSelectedCourse(id: String)
    fun saveDownloadableContent(contentBaseModel: ContentBaseModel, courseId: Int, pdfUrl: String?)
    fun getContentStatus(id: String): Int
    fun setLiveType(type: Int)
    fun applyCoupon(code: String, courseId: Int, id: String?)
    fun reverseCouponRedemption(code: String, redeemId: String)
    fun logEvent(courseId: Int, eventName: Int, status: Int)
}
