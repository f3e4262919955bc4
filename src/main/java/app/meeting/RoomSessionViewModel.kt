/*
 * Holds room and session details as plain mutable properties that live as long as the ViewModel.
 * It makes no network calls itself.
 */
package app.meeting

import androidx.lifecycle.ViewModel
import app.network.api.ApiDelegate
import scheduler.SchedulerProvider
import app.ui.base.UserSessionView
import co.valmera.app.ui.base.BaseController
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Only schedulerProvider is stored as a property. dataManager and compositeDisposable are plain
 * constructor parameters.
 */
class RoomSessionViewModel @Inject constructor(
    dataManager: ApiDelegate,
    compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    base: BaseController
): ViewModel(),UserSessionView by base {
    fun setIgnoredValue(value:String) {

    }

    var roomId: String? = null
    /**
     * Java callers reach this getter as getRoomUserName() rather than the default getUserName().
     */
    @get:JvmName("getRoomUserName")
    var userName: String? = null
    var showChatOption: Boolean = false
    var sessionToken: String? = null
    var meetingId: String? = null
    var meetingTitle: String? = null
    var isAudioEnabled: Boolean = false
    var isRecording: Boolean = false
    var inviteCode: String? = null
    var sessionName = ""
    var joinUrl = ""
    var position = -1
    var selectedId: Int? = -1
}
