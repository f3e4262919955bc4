package app.meeting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import app.network.api.ApiDelegate
import app.session.SessionRegistry
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.valmera.app.data.model.hms.HMSStudentStats
import co.valmera.app.data.model.liveClasses.LiveSessionCourseDetails
import co.valmera.app.ui.antmedia.ui.session.HandRaiseEvent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The live room's state shared by its panels (the activity's ViewModel): the course shown beside the stream,
 * whether a raised hand collapses the course panel, the tag a panel posts (e.g. the trial CTA), the
 * student's mute state, and for the people panel: the participants, the room's metadata (blocked users),
 * the room's mode and the accepted hand raises against their limit; for the stats dialog, the stream's
 * stats and whether the student's own stream is on; for the chat panel, the messages, the tutor's and the
 * student's metadata (pinned message, private chat, chat on, hand raise), the hand-raise status, and what the
 * panel asks of the room (close the chat, stream, loading).
 */
class LiveSessionViewModel @Inject constructor() : ViewModel() {

    private var courseDetails: LiveSessionCourseDetails.Course? = null
    private val courseDetailsLive = MutableLiveData<LiveSessionCourseDetails>()
    private val courseDetailsEvent = MutableLiveData<LiveSessionCourseDetails.Course?>()
    private val handRaiseLive = MutableLiveData<Boolean>()
    private val tagLive = MutableLiveData<String>()
    private val studentMutedLive = MutableLiveData<Boolean>()

    var isTutorUser: Boolean = false

    /** a guest watches the room and cannot moderate it */
    var isGuestMode: Boolean = false
    /**
     * This renames the getter, which would otherwise be isWebRtcMode() and clash with the function
     * of that name.
     */
    @get:JvmName("webRtcMode")
    var isWebRtcMode: Boolean = false
    var isStudentStreamActive: Boolean = false
    var isVideoHidden: Boolean = false
    var isMeetingLocked: Boolean = false

    /** how many raised hands may be accepted at once */
    var handRaiseLimit: Int = Int.MAX_VALUE
    /**
     * With the default handRaiseLimit of Int.MAX_VALUE, there is no cap until a limit is set.
     */
    private var acceptedHandRaises = 0

    val hybridMetaDataLive = MutableLiveData<HMSMetaDataValues>()
    val participantsLive = MutableLiveData<RoomParticipants>()
    val participantCountLive = MutableLiveData<Int>()
    val studentStatsLive = MutableLiveData<HMSStudentStats>()
    val handRaiseEvent = MutableLiveData<Boolean>()

    private val studentMetaDataLive = MutableLiveData<HMSMetaDataValues>()
    private val handRaiseStatusLive = MutableLiveData<HandRaiseEvent>()
    private val chatDisabledLive = MutableLiveData<Boolean>()
    val closeChatLive = MutableLiveData<String>()
    val loadingLive = MutableLiveData<Boolean>()
    val streamEnabledLive = MutableLiveData<Boolean>()

    /** the student's camera is on: the room runs over WebRTC (the chat goes through the call) */
    var cameraOn: Boolean = false
    var privateChatOnly: Boolean = false
    private var privateChatEnabled: Boolean = false
    private var screenSharing: Boolean = false
    private var screenRecording: Boolean = false
    var pollActive: Boolean = false
    var handRaiseActive: Boolean = false

    /**
     * For example, with a limit of 2 and 2 accepted, no more may be accepted.
     */
    val isHandRaiseLimitAvailable: Boolean
        get() = acceptedHandRaises < handRaiseLimit

    /**
     * Participants and messages live in the SessionRegistry singleton, so they outlive this
     * ViewModel.
     */
    fun getParticipants(): CopyOnWriteArrayList<RoomParticipants> = SessionRegistry.getInstance().getParticipants()

    /** The people count shown for a locked room: the count less the reserved (host) slots. */
    fun formatSlotNumber(count: Int, reservedSlots: Int): Int = (count - reservedSlots).coerceAtLeast(0)

    /** Blocks the participant from the room's chat, or unblocks one already blocked, in the shared metadata. */
    fun updateBlockedUser(userId: String, userName: String) {
        // When no metadata was set, this is a new empty object, and the change reaches observers
        // only through the setValue below.
        val values = getMetaData2()
        val blocked = values.blocked ?: ArrayList()
        // This toggles: remove succeeds for a blocked user, so a second call unblocks.
        if (!blocked.remove(userId)) blocked.add(userId)
        values.blocked = blocked
        // This uses setValue, so it must run on the main thread; observers receive the mutated
        // object again.
        hybridMetaDataLive.value = values
    }

    /**
     * Returns false when no metadata has been set yet.
     */
    fun isBlockedUser(userId: String): Boolean = hybridMetaDataLive.value?.blocked?.contains(userId) == true

    fun setHandRaiseAccepted(accepted: Boolean) {
        // A release floors at 0, so an extra release cannot open room beyond the limit.
        acceptedHandRaises = if (accepted) acceptedHandRaises + 1 else (acceptedHandRaises - 1).coerceAtLeast(0)
    }

    fun setCourseDetails(course: LiveSessionCourseDetails.Course?) {
        courseDetails = course
    }

    fun getCourseDetails(): LiveSessionCourseDetails.Course? = courseDetails

    fun getCourseDetailsLive(): MutableLiveData<LiveSessionCourseDetails> = courseDetailsLive

    fun getCourseDetailsEvent(): MutableLiveData<LiveSessionCourseDetails.Course?> = courseDetailsEvent

    fun getHandRaiseLive(): MutableLiveData<Boolean> = handRaiseLive

    fun postTag(tag: String) {
        // postValue may be called from any thread; the value lands on the main thread later.
        tagLive.postValue(tag)
    }

    fun setStudentMuted(muted: Boolean) {
        studentMutedLive.postValue(muted)
    }

    fun isTutor(): Boolean = isTutorUser

    fun isWebRtcMode(): Boolean = isWebRtcMode

    fun isStreamActive(): Boolean = isStudentStreamActive

    fun getDataManager(): ApiDelegate = ValmeraApplication.getInstance().getApiDelegate()

    fun getChatMessages(): ArrayList<Messages> = SessionRegistry.getInstance().getMessages()

    /** the room's metadata as the tutor set it */
    fun getMetaData2(): HMSMetaDataValues = hybridMetaDataLive.value ?: HMSMetaDataValues()

    fun getMainMetaDataLive(): MutableLiveData<HMSMetaDataValues> = hybridMetaDataLive

    /** the room's metadata as a student receives it */
    fun getStudentMetaDataLive(): MutableLiveData<HMSMetaDataValues> = studentMetaDataLive

    /** Pins the message atop the room's chat (now), or unpins with an empty one. */
    fun pinMessage(text: String) {
        val values = getMetaData2()
        // The time is stored as epoch milliseconds in text.
        values.pin = HMSMetaDataValues.PinnedChat(text, System.currentTimeMillis().toString())
        // This also uses setValue, so it must run on the main thread.
        hybridMetaDataLive.value = values
    }

    fun getHandRaiseStatusLive(): MutableLiveData<HandRaiseEvent> = handRaiseStatusLive

    fun getChatDisabledLive(): MutableLiveData<Boolean> = chatDisabledLive

    fun closeChat(tag: String) {
        closeChatLive.postValue(tag)
    }

    /**
     * This has the same effect as postTag.
     */
    fun postTagValue(tag: String) = postTag(tag)

    fun postLoading(loading: Boolean) {
        loadingLive.postValue(loading)
    }

    fun postStreamEnabled(enabled: Boolean) {
        streamEnabledLive.postValue(enabled)
    }

    /**
     * This reads the LiveData value, which a value just posted by setStudentMuted may not have
     * reached yet.
     */
    fun isStudentMuted(): Boolean = studentMutedLive.value == true

    fun isCameraOn(): Boolean = cameraOn

    fun isPrivateChatOnly(): Boolean = privateChatOnly

    fun setPrivateChatEnabled(enabled: Boolean) {
        privateChatEnabled = enabled
    }

    fun isScreenSharing(): Boolean = screenSharing

    fun setScreenSharing(sharing: Boolean) {
        screenSharing = sharing
    }

    fun setScreenRecording(recording: Boolean) {
        screenRecording = recording
    }

    fun isPollActive(): Boolean = pollActive

    fun isHandRaiseActive(): Boolean = handRaiseActive
}
