/*
 * A class with no members; an instance holds nothing at all.
 */
package co.valmera.app.data.model.liveClasses.courseList

class CourseListResponseModel
