package app.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.ui.antmedia.ui.session.HandRaiseEvent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The live room's people list: each participant's name and raised hand. A moderator (not a guest) may
 * block or unblock a participant (after confirming) and accept a raised hand while the limit allows.
 */
class ParticipantsAdapter(
    private val participants: CopyOnWriteArrayList<RoomParticipants>,
    private val canModerate: Boolean,
    isWebRtcMode: Boolean,
    fragmentManager: FragmentManager,
    private val isBlocked: (String) -> Boolean,
    private val onBlockStatusUpdate: (String?, Int, String) -> Unit,
    private val isHandRaiseLimitAvailable: () -> Boolean,
    private val onHandRaiseAccepted: (Boolean) -> Unit
) : RecyclerView.Adapter<ParticipantsAdapter.ParticipantHolder>() {

    fun submitList(list: CopyOnWriteArrayList<RoomParticipants>, onSubmitted: () -> Unit) {
        if (list !== participants) {
            participants.clear()
            participants.addAll(list)
        }
        notifyDataSetChanged()
        onSubmitted()
    }

    /** Replaces the participant with the same connection id (adds it when new) and redraws its row. */
    fun updateParticipant(participant: RoomParticipants) {
        val index = participants.indexOfFirst { it.connectionID == participant.connectionID }
        if (index == -1) {
            participants.add(participant)
            notifyItemInserted(participants.size - 1)
        } else {
            participants[index] = participant
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int = participants.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantHolder =
        ParticipantHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_room_participant, parent, false))

    override fun onBindViewHolder(holder: ParticipantHolder, position: Int) {
        holder.bind(participants[position])
    }

    inner class ParticipantHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.tvParticipantName)
        private val handRaisedView: TextView = itemView.findViewById(R.id.tvHandRaised)
        private val blockView: TextView = itemView.findViewById(R.id.tvBlockParticipant)

        fun bind(participant: RoomParticipants) {
            nameView.text = participant.name
            val handStatus = participant.studentMetaData?.handraiseStatus
            val handRequested = handStatus == HandRaiseEvent.HR_REQ.name
            handRaisedView.visibility =
                if (handRequested || handStatus == HandRaiseEvent.HR_ACC.name) View.VISIBLE else View.GONE
            handRaisedView.setOnClickListener(null)
            if (canModerate && handRequested) {
                handRaisedView.setOnClickListener { acceptHandRaise(participant) }
            }

            // a tutor (user type 0) cannot be blocked
            val connectionId = participant.connectionID
            if (!canModerate || connectionId == null || participant.getUserType() == 0) {
                blockView.visibility = View.GONE
                return
            }
            val blocked = isBlocked(connectionId)
            blockView.visibility = View.VISIBLE
            blockView.setText(if (blocked) R.string.unblock else R.string.block)
            blockView.setOnClickListener { confirmBlock(participant, blocked) }
        }

        private fun acceptHandRaise(participant: RoomParticipants) {
            if (!isHandRaiseLimitAvailable()) return
            participant.studentMetaData?.handraiseStatus = HandRaiseEvent.HR_ACC.name
            onHandRaiseAccepted(true)
            notifyItemChanged(bindingAdapterPosition)
        }

        private fun confirmBlock(participant: RoomParticipants, blocked: Boolean) {
            val name = participant.name.orEmpty()
            val message = if (blocked) R.string.unblock_participant_confirm else R.string.block_participant_confirm
            AlertDialog.Builder(itemView.context)
                .setMessage(itemView.context.getString(message, name))
                .setPositiveButton(R.string.yes) { _, _ ->
                    onBlockStatusUpdate(participant.connectionID, bindingAdapterPosition, name)
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }
}
