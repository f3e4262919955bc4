/*
 * Binds ChatUser entries to RecyclerView rows showing name, avatar, an optional subtitle, a role
 * label and option indicators. The participants list passed in is mutated in place by
 * updateParticipants, which then redraws every row. Row appearance and tap handling depend on mode
 * and canEdit together with each user's permissions and userType. Avatar and row taps are
 * forwarded to the ParticipantListener.
 */
package app.chat.participants

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.Permissions
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ViewUtils
import com.github.siyamed.shapeimageview.CircularImageView

class ParticipantsAdapter(var context: Context, var participants: ArrayList<ChatUser>, var listener: ParticipantListener, var mode: Int, var canEdit: Boolean) : RecyclerView.Adapter<ParticipantsAdapter.ParticipantViewHolder>() {

    override fun getItemCount(): Int {
        return participants.size
    }

    /**
     * Visibility and click listeners are set on each bind because recycled holders keep the state
     * of the user shown before.
     */
    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        val participantData = participants.get(position)
        holder.itemView.visibility = View.VISIBLE
        holder.image.setOnClickListener { listener.onProfileClick(participantData) }
        holder.name.text = participantData.name
        ViewUtils.loadCircularImage(holder.image, participantData.imageUrl, participantData.name)

        if (TextUtils.isEmpty(participantData.subName))
            holder.description.visibility = View.GONE
        else {
            holder.description.visibility = View.VISIBLE
            holder.description.text = participantData.subName
        }

        // Option indicators apply for any mode other than 1 and 8, and for mode 8 only with
        // canEdit; mode 1, or mode 8 without canEdit, hides the options icon.
        if ((mode != 1 && mode != 8)
                || (mode == 8 && canEdit)
        ) {
            // INVISIBLE keeps the icon's layout space for admins; null permissions make the
            // comparison false, so the icon shows.
            if (participantData.permissions?.isAdmin() == AppConstants.YesNo.YES.value)
                holder.optionsIcon.visibility = View.INVISIBLE
            else holder.optionsIcon.visibility = View.VISIBLE

            // Only 0 shows the options container; null permissions or values other than 0 and -1
            // hide it, while -1 skips the update.
            if (!(participantData.permissions?.isAdmin() == -1)) {
                if (participantData.permissions?.isAdmin() == 0)
                    holder.options.visibility = View.VISIBLE
                else holder.options.visibility = View.GONE
            }

            // The reply status icon shows only when canReply is 0; -1, other values and null
            // permissions hide it.
            if (!(participantData.permissions?.canReply == -1)) {
                if (participantData.permissions?.canReply == 0)
                    holder.replyStatus.visibility = View.VISIBLE
                else holder.replyStatus.visibility = View.GONE
            } else holder.replyStatus.visibility = View.GONE
        } else
            holder.optionsIcon.visibility = View.INVISIBLE

        // Admin takes precedence over userType, so an admin with userType 2 still gets the admin
        // label; the ?. calls skip all of this when the label view is absent.
        if (participantData.permissions?.isAdmin() == AppConstants.YesNo.YES.value) {
            holder.label?.visibility = View.VISIBLE
            holder.label?.text = context.getString(R.string.admin_caps)
            holder.label?.setBackgroundColor(ContextCompat.getColor(context, R.color.admin_background))
            holder.label?.setTextColor(ContextCompat.getColor(context, R.color.admin_text))
        } else if (participantData.userType == 2) {
            holder.label?.visibility = View.VISIBLE
            holder.label?.text = participantData.label
            holder.label?.setBackgroundColor(ContextCompat.getColor(context, R.color.parent_background))
            holder.label?.setTextColor(ContextCompat.getColor(context, R.color.parent_text))
        } else if (participantData.userType == 3) {
            holder.label?.visibility = View.VISIBLE
            holder.label?.text = participantData.label
            holder.label?.setBackgroundColor(ContextCompat.getColor(context, R.color.faculty_background))
            holder.label?.setTextColor(ContextCompat.getColor(context, R.color.faculty_text))
        } else {
            holder.label?.visibility = View.GONE
        }

        // Mode 8 opens options only with canEdit; other modes, including 1, open them for any
        // non-admin.
        holder.itemView.setOnClickListener {
            if (mode == 8 && canEdit) {
                listener.onOptionsClick(participantData)
            } else if (mode != 8) {
                if (participantData.permissions?.isAdmin() == AppConstants.YesNo.YES.value)
                    return@setOnClickListener
                listener.onOptionsClick(participantData)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        return ParticipantViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_group_info_new,
                parent,
                false
            )
        )
    }

    /**
     * True clears first so the new list replaces the rows; false appends, e.g. 20 existing plus 10
     * loaded gives 30 rows.
     */
    fun updateParticipants(list: ArrayList<ChatUser>, addMoreOption: Boolean) {
        if (addMoreOption)
            participants.clear()
        participants.addAll(list)
        notifyDataSetChanged()
    }

    inner class ParticipantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name = itemView.findViewById<TextView>(R.id.tv_participants_name)
        val image = itemView.findViewById<CircularImageView>(R.id.iv_user_image)
        /**
         * Typed nullable so a layout without this id yields null instead of failing here.
         */
        val label = itemView.findViewById<TextView?>(R.id.tv_permmission_label)
        val options = itemView.findViewById<LinearLayout>(R.id.ll_options)
        val description = itemView.findViewById<TextView>(R.id.tv_description)
        val replyStatus = itemView.findViewById<ImageView>(R.id.ic_reply_status)
        val optionsIcon = itemView.findViewById<ImageView>(R.id.ivOptions)
    }


    interface ParticipantListener {
        fun onProfileClick(user: ChatUser)

        fun onOptionsClick(user: ChatUser)
    }

}
