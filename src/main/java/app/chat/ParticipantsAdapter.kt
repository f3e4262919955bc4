/*
 * Draws RoomParticipants rows and turns moderator taps into HMSSDK role changes or a block
 * confirmation dialog. The list is the caller's CopyOnWriteArrayList, and submitList and
 * updateParticipant change it in place. Role change results come back through
 * HandRaiseRoleListener or RoleChangeListener, each given onDataChanged, the holder and
 * onHandRaiseAccepted. Block choices go through BlockUserAction to onBlockStatusUpdate. The
 * caller's lambdas are asked whether a participant is blocked and whether another hand fits.
 */
package app.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.roadblock.TwoOptionDialogFragment
import co.april2019.ls.R
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.ui.antmedia.ui.session.HandRaiseEvent
import java.util.concurrent.CopyOnWriteArrayList
import live.hms.video.sdk.HMSSDK
import model.MessageType

/**
 * The live room's people list: each participant's name and raised hand. A moderator (not a guest) may
 * block or unblock a participant (after confirming), accept a raised hand while the limit allows (the
 * participant takes the room's hand-raise role) and lower an accepted one (back to the student role).
 */
class ParticipantsAdapter(
    private val participants: CopyOnWriteArrayList<RoomParticipants>,
    private val canModerate: Boolean,
    isWebRtcMode: Boolean,
    private val fragmentManager: FragmentManager,
    private val isBlocked: (String) -> Boolean,
    private val onBlockStatusUpdate: (String?, Int, String) -> Unit,
    private val isHandRaiseLimitAvailable: () -> Boolean,
    private val onHandRaiseAccepted: (Boolean) -> Unit,
    private val hmsSDK: HMSSDK = HMSSDK()
) : RecyclerView.Adapter<ParticipantsAdapter.ParticipantsHolder>() {

    private val onDataChanged = OnDataChangedReference(this)

    fun submitList(list: CopyOnWriteArrayList<RoomParticipants>, onSubmitted: () -> Unit) {
        // If the caller passes the list the adapter already holds, clearing it would empty both.
        // In that case the copy is skipped and only the full redraw and onSubmitted run.
        if (list !== participants) {
            participants.clear()
            participants.addAll(list)
        }
        notifyDataSetChanged()
        onSubmitted()
    }

    /** Replaces the participant with the same connection id (adds it when new) and redraws its row. */
    fun updateParticipant(participant: RoomParticipants) {
        // Matching is by connectionID, so two participants that both have a null id match each
        // other.
        val index = participants.indexOfFirst { it.connectionID == participant.connectionID }
        if (index == -1) {
            participants.add(participant)
            notifyItemInserted(participants.size - 1)
        } else {
            participants[index] = participant
            notifyItemChanged(index)
        }
    }

    /** Redraws a row whose participant's hand raise was answered (act: whether it now stands accepted). */
    fun notifyItemDataChanged(position: Int, act: Boolean) {
        // act travels as the change payload. NO_POSITION (-1) is dropped, so no redraw is
        // requested for a row that is gone.
        if (position != RecyclerView.NO_POSITION) notifyItemChanged(position, act)
    }

    override fun getItemCount(): Int = participants.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantsHolder =
        ParticipantsHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_room_participant, parent, false))

    override fun onBindViewHolder(holder: ParticipantsHolder, position: Int) {
        holder.bind(participants[position])
    }

    inner class ParticipantsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.tvParticipantName)
        private val handRaisedView: TextView = itemView.findViewById(R.id.tvHandRaised)
        private val blockView: TextView = itemView.findViewById(R.id.tvBlockParticipant)

        fun bind(participant: RoomParticipants) {
            nameView.text = participant.name
            val handStatus = participant.studentMetaData?.handraiseStatus
            // When requestStatus is set, it wins over the metadata. For example, a requestStatus
            // equal to ACCEPTED's ordinal counts as accepted even while handraiseStatus still
            // reads HR_REQ.
            val accepted = when (participant.requestStatus) {
                null -> handStatus == HandRaiseEvent.HR_ACC.name
                else -> participant.requestStatus == MessageType.ACCEPTED.ordinal
            }
            // A pending request shows only while requestStatus is null. Once requestStatus is set,
            // only acceptance keeps the hand visible.
            val handRequested = participant.requestStatus == null && handStatus == HandRaiseEvent.HR_REQ.name
            handRaisedView.visibility = if (handRequested || accepted) View.VISIBLE else View.GONE
            // The listener is cleared on each bind, so a recycled row cannot keep the previous
            // participant's accept or lower action.
            handRaisedView.setOnClickListener(null)
            if (canModerate && handRequested) {
                handRaisedView.setOnClickListener { acceptHandRaise(participant) }
            } else if (canModerate && accepted) {
                handRaisedView.setOnClickListener { lowerHand(participant) }
            }

            // a tutor (user type 0) cannot be blocked
            val connectionId = participant.connectionID
            // bind ends early for non-moderators and for participants without a connection id,
            // since isBlocked and the block flow both take that id.
            if (!canModerate || connectionId == null || participant.getUserType() == 0) {
                blockView.visibility = View.GONE
                return
            }
            // This is read at bind time. Both the label and the confirm dialog's wording use this
            // snapshot until the row is bound again.
            val blocked = isBlocked(connectionId)
            blockView.visibility = View.VISIBLE
            blockView.setText(if (blocked) R.string.unblock else R.string.block)
            blockView.setOnClickListener { confirmBlock(participant, blocked) }
        }

        private fun acceptHandRaise(participant: RoomParticipants) {
            // When the caller reports no free hand-raise slot, the tap does nothing.
            if (!isHandRaiseLimitAvailable()) return
            hmsSDK.changeRoleOfPeer(participant.connectionID, HAND_RAISE_ROLE, false,
                HandRaiseRoleListener(participant, onDataChanged, this, onHandRaiseAccepted))
        }

        private fun lowerHand(participant: RoomParticipants) {
            hmsSDK.changeRoleOfPeer(participant.connectionID, STUDENT_ROLE, false,
                RoleChangeListener(STUDENT_ROLE, participant, onDataChanged, this, onHandRaiseAccepted))
        }

        private fun confirmBlock(participant: RoomParticipants, blocked: Boolean) {
            val context = itemView.context
            val message = if (blocked) R.string.unblock_participant_confirm else R.string.block_participant_confirm
            val dialog = TwoOptionDialogFragment.newInstance(
                context.getString(R.string.cancel), context.getString(R.string.yes),
                context.getString(message, participant.name.orEmpty()), null
            )
            // BlockUserAction gets the dialog and this holder. Its result is forwarded to
            // onBlockStatusUpdate, with a null name turned into an empty string.
            dialog.setListener(BlockUserAction(dialog, participant, this) { connectionId, position, name ->
                onBlockStatusUpdate(connectionId, position, name.orEmpty())
            })
            dialog.show(fragmentManager, "BlockUserAction")
        }
    }

    companion object {
        const val HAND_RAISE_ROLE = "hand-raise"
        const val STUDENT_ROLE = "student"
    }
}
