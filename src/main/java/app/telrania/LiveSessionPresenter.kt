/*
 * Declares what a presenter for a live-session bottom sheet exposes, bound to a view type V that
 * extends BottomSheetView. It has setters for duration, time, title, course, batch ids, deep-link
 * parameters and session type, a getter for the type, and calls that create, create recurring,
 * submit, update or schedule a session.
 */
package app.telrania

import app.ui.base.BottomSheetPresenter
import app.ui.base.BottomSheetView
import co.valmera.app.data.model.common.deeplink.ParamList
import co.valmera.app.data.model.liveClasses.AssigneeData

interface LiveSessionPresenter<V : BottomSheetView?> : BottomSheetPresenter<V> {
    fun submitSession()
    /**
     * The date is a nullable Long, and attachmentLink and courseAssignee may be null.
     */
    fun createSession(batchIds: IntArray?, resources: Int, sessionType: Int, sessionName: String, date: Long?, duration: Int, presenterId: Int, isRecording: Boolean, resources1: Int, isChatEnabled: Boolean, isQuestionEnabled: Boolean, courseAssignee: AssigneeData?, attachmentLink: Int?)
    /**
     * Unlike createSession, this takes a single batch id and a ParamList instead of an assignee.
     */
    fun createRecurringSession(batchId: Int, liveSessionType: Int, sessionName: String, date: Long?, duration: Int, batchTeacherId: Int, isAutoRecordEnabled: Boolean, recurringEndDate: Int, isChatEnabled: Boolean, isQuestionsEnabled: Boolean, params: ParamList)
    fun setDuration(duration: Int)
    fun setTime(hours: Int, minutes: Int)
    fun setTitle(sessionTitle: String)
    fun setSelectedCourse(courseId: Int)
    fun setBatchIds(batchIds: ArrayList<Int>)
    fun setDeepLinkParams(paramList: ParamList)
    fun getSessionType(): Int
    fun setSessionType(type : Int)
    fun updateSession(sessionName: String, sessionType: Int?, resourceId: Int?)
    fun scheduleSession(sessionName: String, sessionType: Int?, resourceId: Int?)
}
