/*
 * Screen callbacks the course overview presenter drives: show a course's details, confirm a
 * purchase, or show an error message.
 */
package videostore.courseoverview

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.videostore.course.CourseDetailModel

interface CourseOverviewView : BottomSheetView {
    fun showCourseDetail(courseDetail: CourseDetailModel)
    fun showPurchaseSuccess()
    fun showError(errorMessage: String)
}
