/*
 * Contract for handing a tapped course from the list to its screen.
 */
package app.courses.online

import co.valmera.app.data.model.videostore.course.CourseBaseModel

interface CourseClickListener {
    fun onCourseClick(course: CourseBaseModel)
}
