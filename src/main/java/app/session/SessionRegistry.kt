package app.session

import co.valmera.app.data.model.antmedia.RoomParticipants
import java.util.concurrent.CopyOnWriteArrayList

/** The state of the live room the user is in, held for the room's screens: its participants. */
class SessionRegistry private constructor() {

    private val participants = CopyOnWriteArrayList<RoomParticipants>()

    fun getParticipants(): CopyOnWriteArrayList<RoomParticipants> = participants

    companion object {
        private val instance = SessionRegistry()

        @JvmStatic
        fun getInstance(): SessionRegistry = instance
    }
}
