/*
 * Receives the result of changing one participant to the given role and updates that participant's
 * row on the main dispatcher. An error clears the hand-raise acceptance flag. Success tells
 * onHandRaiseChanged the hand is down and records the request as rejected. In both cases the
 * adapter is notified with false at the holder's current position.
 */
package app.chat

import co.valmera.app.data.model.antmedia.RoomParticipants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSActionResultListener
import app.deeplink.Logger
import model.MessageType

class RoleChangeListener(
    private val role: String,
    private val participant: RoomParticipants,
    private val onDataChanged: (Int, Boolean) -> Unit,
    private val holder: ParticipantsAdapter.ParticipantsHolder,
    private val onHandRaiseChanged: (Boolean) -> Unit,
) : HMSActionResultListener {
    override fun onError(error: HMSException) {
        Logger.d("@@RoomRVAdapter", "changeRole to $role: onError: ${error.description}")
        CoroutineScope(Dispatchers.Main).launch {
            participant.handRaiseStatusAccepted = false
            onDataChanged(holder.absoluteAdapterPosition, false)
        }
    }

    override fun onSuccess() {
        Logger.d("@@RoomRVAdapter", "changeRole to $role: onSuccess:")
        CoroutineScope(Dispatchers.Main).launch {
            onHandRaiseChanged(false)
            participant.requestStatus = MessageType.REJECTED.ordinal
            onDataChanged(holder.absoluteAdapterPosition, false)
        }
    }
}
