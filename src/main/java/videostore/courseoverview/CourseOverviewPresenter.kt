/*
 * Presenter contract for the course overview bottom sheet: load a course by id, return an Int
 * count, and submit a paid purchase.
 */
package videostore.courseoverview

import app.ui.base.BottomSheetPresenter
import app.ui.base.BottomSheetView

interface CourseOverviewPresenter<V : BottomSheetView> : BottomSheetPresenter<V> {
    fun getCourseDetail(courseId: Int)
    fun getCartCount(): Int
    fun purchaseCourse(courseId: Int, razorpayTransactionId: String, totalAmount: Long)
}
