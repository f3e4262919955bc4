/*
 * Reacts to the two buttons of a block-participant confirmation dialog. Confirming logs an
 * analytics event, then passes the participant's connection ID, row position and name to onBlock,
 * then dismisses the dialog; cancelling only dismisses it.
 */
package app.chat

import app.analytics.events.WebEngageCentralizedEvents
import app.notices.callback.ConfirmationListener
import app.roadblock.TwoOptionDialogFragment
import co.valmera.app.data.model.antmedia.RoomParticipants
import java.util.HashMap

class BlockUserAction(
    private val dialog: TwoOptionDialogFragment,
    private val participant: RoomParticipants,
    private val holder: ParticipantsAdapter.ParticipantsHolder,
    private val onBlock: (String?, Int, String?) -> Unit
) : ConfirmationListener {
    override fun onConfirm() {
        val params = HashMap<String, Any>()
        // With a null name the event is still sent, just without a student_name entry.
        participant.name?.let {
            params["student_name"] = it
        }
        WebEngageCentralizedEvents.trackEvent(
            "block_live_class_user_click",
            params,
            holder.itemView.context
        )
        onBlock(
            participant.connectionID,
            holder.absoluteAdapterPosition,
            participant.name
        )
        dialog.dismiss()
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
