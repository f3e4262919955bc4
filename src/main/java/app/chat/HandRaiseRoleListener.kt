/*
 * Receives the result of changing one participant to the hand-raise role and mirrors it into that
 * participant's model. Both outcomes switch to the main dispatcher before touching the model. They
 * then notify the adapter through onDataChanged, using the holder's position at the time the
 * coroutine runs.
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

class HandRaiseRoleListener(
    private val participant: RoomParticipants,
    private val onDataChanged: (Int, Boolean) -> Unit,
    private val holder: ParticipantsAdapter.ParticipantsHolder,
    private val onHandRaiseChanged: (Boolean) -> Unit
) : HMSActionResultListener {
    override fun onError(error: HMSException) {
        Logger.d("@@RoomRVAdapter", "changeRole to handRaise: onError: ${error.description}")
        CoroutineScope(Dispatchers.Main).launch {
            participant.handRaiseStatusAccepted = false
            onDataChanged(holder.absoluteAdapterPosition, false)
        }
    }

    override fun onSuccess() {
        Logger.d("@@RoomRVAdapter", "changeRole to handRaise: onSuccess:")
        CoroutineScope(Dispatchers.Main).launch {
            // Accepted status is stored as the enum's ordinal, so requestStatus holds an Int
            // rather than a MessageType.
            participant.requestStatus = MessageType.ACCEPTED.ordinal
            participant.handRaiseStatusAccepted = true
            onHandRaiseChanged(true)
            onDataChanged(holder.absoluteAdapterPosition, true)
        }
    }
}
