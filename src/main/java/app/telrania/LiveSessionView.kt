/*
 * Declares the callbacks a live-session bottom sheet receives: assignee lists, results of creating
 * a session or live session, session and live-data responses, the existing-session or no-session
 * outcome, create errors, and a notice that a request has started.
 */
package app.telrania

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.antmedia.CreateSessionErrorModel
import co.valmera.app.data.model.antmedia.createSessionRM.CreateData
import co.valmera.app.data.model.antmedia.getExistingSession.ExistingData
import co.valmera.app.data.model.liveClasses.AssigneeData
import co.valmera.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.valmera.app.data.model.liveClasses.LiveDataResponseModel
import co.valmera.app.data.model.liveClasses.SessionResponse
import java.text.ParseException

interface LiveSessionView : BottomSheetView {
    fun showAssignees(courseAssignee: ArrayList<AssigneeData>?)
    fun onSessionCreated(createdData: CreateData?)
    @Throws(ParseException::class)
    fun onSessionResponse(response: SessionResponse?)
    fun onRequestStarted()
    fun showCreateError(error: CreateSessionErrorModel?)
    fun showLiveData(response: LiveDataResponseModel?)
    fun onNoSession()
    fun onExistingSession(existingData: ExistingData?)
    fun onLiveSessionCreated(createLiveSessionResponseModel: CreateLiveSessionResponseModel?)
}
