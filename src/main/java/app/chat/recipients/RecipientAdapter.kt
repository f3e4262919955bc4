/*
 * Binds a list of chat users into rows that either carry a checkbox or just report clicks, and
 * tracks which users are picked. Two selection schemes run side by side, chosen by chatType. For
 * "broadcast", includedUsers and excludedUsers are read according to excludeMode, so select-all
 * can cover users not yet loaded. For any other chatType the plain selectedUsers map is used. A
 * checkbox change or row tap goes through the holder's companion helpers into a
 * RecipientActionListener built in onBindViewHolder; that listener updates the maps and notifies
 * the SelectionListener given to setListener.
 */
package app.chat.recipients

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ViewUtils
import com.github.siyamed.shapeimageview.CircularImageView

class RecipientAdapter(
    private val context: Context,
    private val showCheckboxes: Boolean,
    private val chatType: String
) : RecyclerView.Adapter<RecipientAdapter.RecipientViewHolder>() {
    /**
     * Stays null until setListener is called; every notification to it is skipped until then.
     */
    private var listener: SelectionListener? = null
    /**
     * Rows in display order, changed only through addUsers.
     */
    private val users = arrayListOf<ChatUser>()
    /**
     * When true, setSelectAll moves only the currently loaded users between the include and
     * exclude maps and does not touch excludeMode; reset turns it back off.
     */
    var selectionMode = false
    /**
     * Decides how isUserSelected reads the maps: true means everyone is selected except keys in
     * excludedUsers, false means only keys in includedUsers are selected.
     */
    var excludeMode = false

    /**
     * Selection for non-broadcast chats, keyed by userId so checking the same user twice
     * overwrites rather than duplicates; reset leaves this map untouched.
     */
    var selectedUsers = hashMapOf<Int, ChatUser>()
    var includedUsers = hashMapOf<Int, ChatUser>()
    /**
     * Filled only when a user is unchecked while excludeMode is true, or by setSelectAll(false) in
     * selectionMode; it is ignored while excludeMode is false.
     */
    var excludedUsers = hashMapOf<Int, ChatUser>()

    fun setListener(listener: SelectionListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return users.size
    }

    /**
     * With append false the old rows are dropped first, so the new data replaces the list; either
     * way the whole list is redrawn.
     */
    fun addUsers(append: Boolean, data: ArrayList<ChatUser>) {
        if (!append) users.clear()
        users.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Seeds the non-broadcast selection with one entry per userId; it does not notify the adapter,
     * so rows already on screen show the change only when they are rebound.
     */
    fun addSelectedUsers(selectedItems: ArrayList<ChatUser>) {
        selectedItems.forEach {
            selectedUsers[it.userId] = it
        }
    }


    override fun onBindViewHolder(holder: RecipientViewHolder, position: Int) {
        // ignoreCase is false, so only the exact string "broadcast" uses the include/exclude
        // scheme; "Broadcast" falls back to selectedUsers.
        val selected = if (chatType.equals("broadcast", false)) {
            isUserSelected(users[position].userId)
        } else {
            selectedUsers.containsKey(users[position].userId)
        }
        // onUserChecked reports the new selectedUsers size, while onUserSelectionChanged updates
        // the broadcast maps and then recomputes the select-all state.
        holder.bind(users[position], selected, chatType, object : RecipientActionListener {
            override fun onUserChecked(selectable: ChatUser, selected: Boolean) {
                if (selected) {
                    selectedUsers[selectable.userId] = selectable
                } else {
                    selectedUsers.remove(selectable.userId)
                }
                listener?.onSelectionChanged(selectedUsers.size)
            }

            override fun onUserSelectionChanged(selected: Boolean, user: ChatUser) {
                updateUserSelection(selected, user)
                updateSelectAllState()
            }

            override fun onUserClicked(selectable: ChatUser) {
                listener?.onUserClicked(selectable)
            }
        })
        // Admin permission is checked first, so an admin with userType 2 still gets the admin
        // label; each branch sets visibility because a recycled row may still show an earlier
        // user's label.
        if (users[position].permissions != null && users[position].permissions!!.isAdmin == AppConstants.YesNo.YES.value) {
            holder.label?.visibility = View.VISIBLE
            holder.label?.text = context.getString(R.string.admin_caps)
            holder.label?.setBackgroundColor(context.resources.getColor(R.color.admin_background))
            holder.label?.setTextColor(context.resources.getColor(R.color.admin_text))
        } else if (users[position].userType == 2) {
            holder.label?.visibility = View.VISIBLE
            holder.label?.text = context.getString(R.string.parent_caps)
            holder.label?.setBackgroundColor(context.resources.getColor(R.color.parent_background))
            holder.label?.setTextColor(context.resources.getColor(R.color.parent_text))
        } else if (users[position].userType == 3) {
            holder.label?.visibility = View.VISIBLE
            holder.label?.text = context.getString(R.string.faculty_caps)
            holder.label?.setBackgroundColor(context.resources.getColor(R.color.faculty_background))
            holder.label?.setTextColor(context.resources.getColor(R.color.faculty_text))
        } else {
            holder.label?.visibility = View.GONE
        }

    }

    /**
     * Example: with excludeMode true and only user 7 in excludedUsers, user 3 is selected and user
     * 7 is not; with excludeMode false, user 3 is selected only if includedUsers has key 3.
     */
    fun isUserSelected(userId: Int): Boolean {
        if (excludeMode) {
            return !excludedUsers.containsKey(userId)
        } else {
            return includedUsers.containsKey(userId)
        }

    }


    /**
     * Outside selectionMode, select-all switches to exclude mode with an empty excluded map, so
     * every user, loaded or not, reads as selected, and deselect-all clears both maps and returns
     * to include mode.
     */
    fun setSelectAll(selectAll: Boolean) {
        if (selectionMode) {
            if (selectAll) {
                users.forEach {
                    includedUsers[it.userId] = it
                    excludedUsers.remove(it.userId)
                }
            } else {
                users.forEach {
                    includedUsers.remove(it.userId)
                    excludedUsers[it.userId] = it
                }
            }
        } else {
            if (selectAll) {
                excludeMode = true
                excludedUsers.clear()
            } else {
                excludeMode = false
                includedUsers.clear()
                excludedUsers.clear()
            }
        }
        // Redraw first so the checkboxes match the maps, then report the recomputed select-all
        // state.
        notifyDataSetChanged()
        updateSelectAllState()
    }


    /**
     * Checking always adds the user to includedUsers and removes it from excludedUsers, which
     * serves both modes; unchecking changes only the map the current mode reads.
     */
    fun updateUserSelection(selected: Boolean, user: ChatUser) {
        if (selected) {
            includedUsers[user.userId] = user
            excludedUsers.remove(user.userId)
        } else {
            if (excludeMode) {
                excludedUsers[user.userId] = user
            } else {
                includedUsers.remove(user.userId)
            }
        }
    }

    /**
     * Looks only at loaded users; all() on an empty list returns true, so the listener is then
     * told everything is selected.
     */
    fun updateSelectAllState() {

        val allSelected = users.all { user ->
            if (excludeMode) {
                // In exclude mode, a user is selected if they are NOT in the excluded list
                !excludedUsers.containsKey(user.userId)
            } else {
                // In include mode, a user is selected ONLY if they are in the included list
                includedUsers.containsKey(user.userId)
            }
        }

        listener?.onSelectAllChanged(allSelected)
    }

    /**
     * showCheckboxes is fixed per adapter and handed to every holder, so all rows are either
     * checkable or plainly clickable.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientViewHolder {
        return RecipientViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_chat_recipient, parent, false), showCheckboxes
        )
    }

    /**
     * Clears the broadcast maps and both modes, then redraws; selectedUsers and the loaded rows
     * are kept.
     */
    fun reset() {
        includedUsers.clear()
        excludedUsers.clear()
        excludeMode = false
        selectionMode = false
        notifyDataSetChanged()
    }


    /**
     * onSelectionChanged comes only from the non-broadcast path with the selectedUsers count;
     * onSelectAllChanged comes from the broadcast path and setSelectAll.
     */
    interface SelectionListener {
        fun onSelectionChanged(count: Int)
        fun onUserClicked(user: ChatUser)
        fun onSelectAllChanged(selectAll: Boolean)
    }


    class RecipientViewHolder(itemView: View, private val checkable: Boolean) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up once per holder and are typed nullable, so every use goes through a
         * null-safe call.
         */
        private val nameView: TextView? = itemView.findViewById(R.id.tv_recipient_name)
        private val subtitleView: TextView? = itemView.findViewById(R.id.tv_sub_title)
        private val labelView: TextView? = itemView.findViewById(R.id.tv_label)
        private val imageView: CircularImageView? = itemView.findViewById(R.id.iv_user_image)
        private val checkBox: CheckBox? = itemView.findViewById(R.id.cb_selectable)


        val label: TextView?
            get() = labelView

        fun bind(user: ChatUser, selected: Boolean, chatType: String, listener: RecipientActionListener) {
            nameView?.text = user.name
            subtitleView?.text = user.subName

            ViewUtils.loadImage(
                imageView, user.imageUrl, user.name
            )

            if (checkable) {
                checkBox?.visibility = View.VISIBLE

            } else {
                checkBox?.visibility = View.GONE
            }


            checkBox?.apply {

                // The old listener is removed before isChecked is set; otherwise restoring a
                // recycled row's state would fire the previous user's callback and change that
                // user's selection.
                setOnCheckedChangeListener(null)

                isChecked = selected

                setOnCheckedChangeListener { buttonView, isChecked ->
                    onCheckedChanged(chatType, listener, user, buttonView, isChecked)
                }
            }

            itemView.setOnClickListener { onItemClick(this, listener, user, it) }
        }

        companion object {
            private fun onCheckedChanged(
                chatType: String,
                listener: RecipientActionListener,
                user: ChatUser,
                buttonView: CompoundButton,
                isChecked: Boolean
            ) {

                if (chatType == "broadcast") {
                    listener.onUserSelectionChanged(isChecked, user)
                } else {
                    listener.onUserChecked(user, isChecked)
                }
            }

            /**
             * In checkable rows a tap flips the checkbox, which fires the checked-change listener
             * and so takes the same selection path as tapping the box; otherwise the tap is passed
             * on as a user click.
             */
            private fun onItemClick(
                recipientViewHolder: RecipientViewHolder,
                listener: RecipientActionListener,
                user: ChatUser,
                it: View
            ) {
                if (recipientViewHolder.checkable) {
                    recipientViewHolder.checkBox?.apply {
                        isChecked = !isChecked
                    }
                } else {
                    listener.onUserClicked(user)
                }
            }
        }
    }

    /**
     * Built per bind in onBindViewHolder; onUserChecked serves the selectedUsers scheme and
     * onUserSelectionChanged the broadcast scheme, with their arguments in opposite order.
     */
    interface RecipientActionListener {
        fun onUserChecked(selectable: ChatUser, selected: Boolean)
        fun onUserSelectionChanged(selected: Boolean, user: ChatUser)
        fun onUserClicked(selectable: ChatUser)
    }


}
