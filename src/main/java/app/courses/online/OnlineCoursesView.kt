/*
 * Sheet view that receives a page of courses, with a refresh flag, or an error message.
 */
package app.courses.online

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.videostore.course.CourseListModel

interface OnlineCoursesView : BottomSheetView {
    fun showError(message: String)
    fun showCourses(isRefresh: Boolean, courseList: CourseListModel.CourseList)
}
