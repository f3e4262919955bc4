package app.session

import androidx.lifecycle.MutableLiveData
import co.valmera.app.data.model.antmedia.RoomParticipants
import java.util.concurrent.CopyOnWriteArrayList

/** The state of the live room the user is in, held for the room's screens: its participants and their count. */
class SessionRegistry private constructor() {

    private val participants = CopyOnWriteArrayList<RoomParticipants>()

    fun getParticipants(): CopyOnWriteArrayList<RoomParticipants> = participants

    /** How many participants are in the room; posted whenever someone joins or leaves. */
    val roomCount = MutableLiveData<Int>()

    companion object {
        private val instance = SessionRegistry()

        @JvmStatic
        fun getInstance(): SessionRegistry = instance

        @JvmStatic
        fun session(): SessionRegistry = instance
    }
}
