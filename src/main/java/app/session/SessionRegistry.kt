package app.session

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.events.EventBus
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.data.model.antmedia.RoomParticipants
import events.ChatDisabledEvent
import events.ChatEnabledEvent
import model.MessageType
import messaging.MessageSender
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The state of the live room the user is in, held for the room's screens: its participants and their count,
 * the chat's messages (each added or removed one posted), whether the chat is read-only or open to students,
 * and the room's event bus.
 */
class SessionRegistry private constructor() {

    private val roomParticipants = CopyOnWriteArrayList<RoomParticipants>()
    private val messages = ArrayList<Messages>()
    private val readOnlyState = AtomicBoolean(false)
    private val readOnlyStateLive = MutableLiveData<Boolean>()
    private val messageChangeLive = MutableLiveData<Boolean>()
    private val chatEnabledLive = MutableLiveData<Boolean>()
    private val eventBus = EventBus()
    private var removedIndex = -1

    /** whether the user is in the room's call */
    var isCallInProgress = false

    init {
        eventBus.getSubject().subscribe { event ->
            when (event) {
                is ChatEnabledEvent -> chatEnabledLive.postValue(true)
                is ChatDisabledEvent -> chatEnabledLive.postValue(false)
            }
        }
    }

    fun getParticipants(): CopyOnWriteArrayList<RoomParticipants> = roomParticipants

    /** How many participants are in the room; posted whenever someone joins or leaves. */
    val roomCount = MutableLiveData<Int>()

    fun getMessages(): ArrayList<Messages> = messages

    fun isReadOnlyState(): AtomicBoolean = readOnlyState

    fun getReadOnlyStateLive(): MutableLiveData<Boolean> = readOnlyStateLive

    /** true when a message was added to the chat, false when one was removed (at [getRemovedIndex]) */
    fun getMessageChangeLive(): MutableLiveData<Boolean> = messageChangeLive

    fun getRemovedIndex(): Int = removedIndex

    /** whether students may chat, as the room's chat events last said */
    fun getChatEnabledLive(): MutableLiveData<Boolean> = chatEnabledLive

    fun getEventBus(): EventBus = eventBus

    fun addMessage(message: Messages) {
        messages.add(message)
        postChange(true)
    }

    /** Sends the user's own message to the room's chat over the call's connection. */
    fun sendMessage(text: String) {
        MessageSender.send(Messages("", text, "", MessageType.OUTGOING_MESSAGE.ordinal, "", false), false, false)
    }

    /** Lets the waiting participant into the call: they join the admitted participants and their notices show them let in. */
    fun admitUser(connectionId: String) {
        val notices = messages.filter { it.connectionID == connectionId }
        notices.forEach { it.isAllowed = true }
        participants[connectionId] = RoomParticipants().apply {
            connectionID = connectionId
            name = notices.firstOrNull()?.name
        }
    }

    private fun postChange(added: Boolean) {
        if (Looper.myLooper() == Looper.getMainLooper()) messageChangeLive.value = added
        else messageChangeLive.postValue(added)
    }

    companion object {
        private val instance = SessionRegistry()

        /** the participants admitted to the room, by connection id */
        val participants = HashMap<String, RoomParticipants>()

        val currentSession: SessionRegistry
            get() = instance

        private var draftMessage = ""

        @JvmStatic
        fun getInstance(): SessionRegistry = instance

        @JvmStatic
        fun session(): SessionRegistry = instance

        /** the chat message the user was writing when the chat panel went away */
        fun getDraftMessage(): String = draftMessage

        fun setDraftMessage(message: String) {
            draftMessage = message
        }
    }
}
