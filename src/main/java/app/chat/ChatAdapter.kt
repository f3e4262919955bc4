/*
 * Renders chat messages and participant notices in a RecyclerView, where every row inflates the
 * same layout and shows only the section that matches its message type. getItemViewType turns each
 * message's messageType into a view type and records it in a companion-level value.
 * onCreateViewHolder uses that view type to reveal one section. onBindViewHolder hands the
 * adapter's callbacks and lists to MessageViewHolder.bind, which fills the section, builds the
 * long-press options popup and, for view type 93, lets a double tap admit the participant through
 * SessionRegistry. Option choices leave the holder as ChatEvent values through onChatOptionClick.
 * updateBlockedUsers refills the blocked-id list in place and drops every message from those ids.
 */
package app.chat

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import app.analytics.events.WebEngageCentralizedEvents
import app.binding.ChatItemBinding
import app.di.payment.isNotEmpty
import app.di.payment.makeVisible
import app.di.payment.hideView
import model.MessageType
import app.events.ChatEvent
import app.notices.callback.ConfirmationListener
import app.roadblock.TwoOptionDialogFragment
import app.session.SessionRegistry
import app.ui.scroll.PopupMenu2

import co.april2019.ls.R
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.utils.CurrencyFormatter
import co.valmera.app.utils.ViewUtils

/**
 * The adapter keeps references to the caller's alMessages and blockedUserIds lists, and
 * updateBlockedUsers changes both in place, so the caller sees those changes.
 */
class ChatAdapter(
    private val alMessages: ArrayList<Messages>,
    private val isLongClickEnabled: Boolean,
    private val blockedUserIds: ArrayList<String>,
    private val childFragmentManager: FragmentManager,
    private val isMessageFromTutor: (String) -> Boolean,
    private val onChatOptionClick: (ChatEvent) -> Unit,
    private val onChatItemClicked: () -> Unit,
    private val isReadOnly: Boolean
) : RecyclerView.Adapter<ChatAdapter.MessageViewHolder>() {

    /**
     * Holds only the binding most recently inflated in onCreateViewHolder. Each holder gets its
     * own binding through its constructor, so this field just carries the binding from inflation
     * to holder creation.
     */
    private lateinit var rvChatLayoutBinding: ChatItemBinding

    companion object {
        /**
         * Starts as the incoming-message ordinal and is overwritten whenever getItemViewType
         * matches a known type; unknown types leave it unchanged. Because it lives in the
         * companion object, all ChatAdapter instances share it.
         */
        private var lastViewType = MessageType.INCOMING_MESSAGE.ordinal
        /**
         * Returns the view type from the latest matched getItemViewType call on any adapter. For
         * example, right after an outgoing message is typed, it returns OUTGOING_MESSAGE.ordinal.
         */
        fun getLastViewType(): Int {
            return lastViewType
        }
    }

    /**
     * Reads alMessages directly, so the removals in updateBlockedUsers shorten the count before
     * notifyDataSetChanged redraws.
     */
    override fun getItemCount() = alMessages.size

    /**
     * The view type equals the message's messageType when that value is one of the four
     * MessageType ordinals or the raw value 93 or 98. Any other value yields -1, which
     * onCreateViewHolder matches to no section and bind matches to no branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (alMessages[position].messageType) {
            MessageType.INCOMING_MESSAGE.ordinal -> {
                lastViewType = MessageType.INCOMING_MESSAGE.ordinal
                MessageType.INCOMING_MESSAGE.ordinal
            }
            MessageType.OUTGOING_MESSAGE.ordinal -> {
                lastViewType = MessageType.OUTGOING_MESSAGE.ordinal
                MessageType.OUTGOING_MESSAGE.ordinal
            }
            // The raw value is compared straight against messageType. Kotlin's when takes the
            // first matching branch, so if 93 ever equaled an ordinal listed above, that earlier
            // branch would win.
            93 -> {
                lastViewType = 93
                93
            }
            MessageType.JOINED.ordinal -> {
                lastViewType = MessageType.JOINED.ordinal
                MessageType.JOINED.ordinal
            }
            MessageType.LEFT.ordinal -> {
                lastViewType = MessageType.LEFT.ordinal
                MessageType.LEFT.ordinal
            }
            98 -> {
                lastViewType = 98
                98
            }
            else -> -1
        }
    }

    /**
     * Which section a holder draws is decided by itemViewType at bind time. popupMenu is rebuilt
     * on each incoming or outgoing bind, so it reflects the message bound last.
     */
    class MessageViewHolder(private val messageView: ChatItemBinding) :
        RecyclerView.ViewHolder(messageView.root) {
        /**
         * Set by showOptionsMenu and shown by the long-click handlers. While it is null, those
         * handlers show nothing but still report the long press as consumed.
         */
        private var popupMenu: PopupMenu2? = null

        /**
         * Shows a focusable popup whose top-left corner sits at the info icon's left edge and
         * bottom edge in screen coordinates. For example, an icon at (40, 200) with height 24 puts
         * the popup at x 40, y 224. The view argument is not used.
         */
        private fun showInfoPopup(view: View) {
            val inflatedView: View = View.inflate(messageView.root.context, R.layout.pop_up_window_info, null)
            val popupWindowInfo = PopupWindow(
                inflatedView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            val rect: Rect = getViewRect(messageView.wParticipant.ivInfo)
            popupWindowInfo.showAtLocation(
                messageView.wParticipant.ivInfo,
                Gravity.TOP or Gravity.START,
                rect.left,
                rect.bottom
            )
            // Posting to the main looper runs the dismissal on the UI thread, 3000 ms after the
            // popup appears.
            Handler(Looper.getMainLooper()).postDelayed(
                { dismissPopup(popupWindowInfo) },
                3000
            )
        }

        private fun dismissPopup(popupWindowInfo: PopupWindow) {
            popupWindowInfo.dismiss()
        }

        /**
         * Shows whatever menu the last bind built. Returning true marks the long press as
         * consumed, so it does not also count as a click.
         */
        private fun onPinLongClick(v: View): Boolean {
            popupMenu?.show()
            return true
        }

        /**
         * Besides showing the menu, greys the received card. The onDismiss callback in
         * showOptionsMenu sets it back to color_F7F7F7.
         */
        private fun onBlockLongClick(it: View): Boolean {
            popupMenu?.show()
            messageView.layoutMessageReceived.cardMessage.setCardBackgroundColor(
                ContextCompat.getColor(
                    messageView.root.context,
                    R.color.color_E0E0E0
                )
            )
            return true
        }

        /**
         * Gives a participant notice its handled look: grey background, dark text and a hidden
         * info icon. bind calls it for participants listed in SessionRegistry.participants with
         * isAllowed set, and again after a double tap admits someone.
         */
        private fun setBlockedStyle() {
            // The cast requires the content background to be a GradientDrawable; any other
            // drawable type throws ClassCastException here.
            val background = messageView.wParticipant.layoutContent.background as GradientDrawable
            background.setColor(
                ContextCompat.getColor(
                    messageView.root.context,
                    R.color.colorLightGray
                )
            )
            messageView.wParticipant.tvName.setTextColor(messageView.root.context.resources.getColor(R.color.colorPrimaryDark))
            messageView.wParticipant.tvMessage.setTextColor(messageView.root.context.resources.getColor(R.color.colorPrimaryDark))
            messageView.wParticipant.ivInfo.visibility = View.GONE
        }

        /**
         * Builds screen bounds from the view's on-screen location plus its width and height. For a
         * null view it returns an all-zero Rect. If getLocationOnScreen throws
         * NullPointerException, left and top stay 0 but width and height still set right and
         * bottom.
         */
        private fun getViewRect(view: View?): Rect {
            val location = IntArray(2)
            val rect = Rect()
            if (view != null) {
                try {
                    view.getLocationOnScreen(location)
                } catch (e: NullPointerException) {
                    // ignore
                }
                rect.left = location[0]
                rect.top = location[1]
                rect.right = rect.left + view.width
                rect.bottom = rect.top + view.height
            }
            return rect
        }

        /**
         * Passed to ViewUtils.loadImage as its result callback. On failure it falls back to
         * initials from the name; on success the loaded image stays.
         */
        private fun onGlideCallback(isSuccess: Boolean, name: String) {
            if (!isSuccess) {
                showInitials(name)
            }
        }

        /**
         * INVISIBLE keeps the avatar's layout space while the initials view is shown; the initials
         * come from CurrencyFormatter.getInitials.
         */
        private fun showInitials(name: String) {
            messageView.layoutMessageReceived.ivParticipant.visibility = View.INVISIBLE
            messageView.layoutMessageReceived.tvParticipantInitials.makeVisible()
            messageView.layoutMessageReceived.tvParticipantInitials.text = CurrencyFormatter.getInstance().getInitials(name)
        }

        /**
         * Builds the popup for a row but does not show it. Tutor messages get the pin layout and
         * all others get the block layout. Choosing block opens a confirmation dialog; confirming
         * tracks an analytics event with the student name, emits ChatEvent.BlockUser with the
         * connection id and name, then closes the dialog. Choosing pin tracks an event and emits
         * ChatEvent.PinMessage with the message text. Any other item id is ignored.
         */
        private fun showOptionsMenu(
            view: View,
            onChatOptionClick: (ChatEvent) -> Unit,
            messages: Messages,
            isFromTutor: Boolean,
            blockedUserIds: ArrayList<String>,
            childFragmentManager: FragmentManager
        ) {
            val menuLayout =
                if (isFromTutor) R.layout.popup_layout_pin_message else R.layout.popup_layout_block_user
            popupMenu = PopupMenu2(
                menuLayout,
                view,
                object : PopupMenu2.PopupMenuListener {
                    override fun onItemSelected(itemId: Int) {
                        when (itemId) {
                            R.id.tvBlockUser -> {
                                val dialog =
                                    TwoOptionDialogFragment.newInstance(
                                        itemView.context?.getString(R.string.no_cancel),
                                        itemView.context?.getString(R.string.yes_block_delete),
                                        itemView.context?.getString(R.string.are_you_sure_want_to_block_user),
                                        itemView.context?.getString(R.string.blocked_user_description)
                                    )
                                // Only onConfirm emits an event; onCancel just closes the dialog.
                                dialog.setListener(object : ConfirmationListener {
                                    override fun onConfirm() {
                                        val map = HashMap<String, Any>()
                                        map["student_name"] = messages.name
                                        WebEngageCentralizedEvents.trackEvent(
                                            "block_live_class_user_click",
                                            map, itemView.context
                                        )
                                        onChatOptionClick.invoke(
                                            ChatEvent.BlockUser(
                                                messages.connectionID,
                                                messages.name
                                            )
                                        )
                                        dialog.dismiss()
                                    }

                                    override fun onCancel() {
                                        dialog.dismiss()
                                    }
                                })
                                // The fragment tag is the localized confirm-button string, so it
                                // changes with the device language.
                                dialog.show(
                                    childFragmentManager,
                                    itemView.context?.getString(R.string.yes_block_delete)
                                )
                            }
                            R.id.tvPinMessage -> {
                                val params = HashMap<String, Any>()
                                WebEngageCentralizedEvents.trackEvent(
                                    "pin_chat_click",
                                    params,
                                    itemView.context
                                )
                                onChatOptionClick.invoke(
                                    ChatEvent.PinMessage(
                                        messages.message
                                    )
                                )
                            }
                            else -> {
                            }
                        }
                    }

                    // Sets the received card back to color_F7F7F7, undoing the grey applied in
                    // onBlockLongClick.
                    override fun onDismiss() {
                        messageView.layoutMessageReceived.cardMessage.setCardBackgroundColor(
                            ContextCompat.getColor(
                                messageView.root.context, R.color.color_F7F7F7
                            )
                        )
                    }
                }
            )
            (popupMenu?.findChildById(R.id.tvBlockUser) as? TextView)?.let {
                // The label toggles between unblock and block depending on whether this connection
                // id is already in blockedUserIds, but either label emits ChatEvent.BlockUser. The
                // as? cast and ?.let skip this step when no TextView with that id is found.
                it.text = if (blockedUserIds.contains(messages.connectionID)) {
                    itemView.context.getString(R.string.menu_unblock_user)
                } else {
                    itemView.context.getString(R.string.menu_block_user)
                }
            }
        }

        /**
         * Fills only the section that matches itemViewType, then attaches the long-press and tap
         * listeners shared by all types. The configuration comes in as arguments on every call
         * instead of being stored in the holder.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun bind(
            messages: Messages,
            onChatOptionClick: (ChatEvent) -> Unit,
            onChatItemClicked: () -> Unit,
            isLongClickEnabled: Boolean,
            isMessageFromTutor: (String) -> Boolean,
            blockedUserIds: ArrayList<String>,
            childFragmentManager: FragmentManager,
            isReadOnly: Boolean
        ) {
            when (itemViewType) {
                MessageType.INCOMING_MESSAGE.ordinal -> {
                    messageView.layoutMessageReceived.setName(messages.name)
                    messageView.layoutMessageReceived.setMessage(messages.message)
                    messageView.layoutMessageReceived.setTime(messages.time)
                    // The admin label follows messages.isSenderATutor, while the popup choice
                    // below uses the isMessageFromTutor callback on the connection id; the two are
                    // separate sources.
                    if (messages.isSenderATutor) messageView.layoutMessageReceived.tvAdminLabel.makeVisible()
                    else messageView.layoutMessageReceived.tvAdminLabel.hideView()
                    // With a null or empty image URL and an empty name, neither branch runs, so
                    // the avatar and initials views keep whatever state they already had.
                    if (messages.imageUrl != null && messages.imageUrl.isNotEmpty()) {

                        ViewUtils.loadImage(
                            messageView.layoutMessageReceived.ivParticipant,
                            messages.imageUrl,
                            messages.name,
                            ::onGlideCallback
                        )

                    } else if (messages.name.isNotEmpty()) {
                        showInitials(messages.name)
                    }
                    // The popup is anchored on the received-message root, and its layout depends
                    // on whether the sender's connection id counts as a tutor.
                    showOptionsMenu(
                        messageView.layoutMessageReceived.root,
                        onChatOptionClick,
                        messages,
                        isMessageFromTutor.invoke(messages.connectionID),
                        blockedUserIds,
                        childFragmentManager
                    )
                }
                MessageType.OUTGOING_MESSAGE.ordinal -> {
                    messageView.layoutMessageSent.setMessage(messages.message)
                    messageView.layoutMessageSent.setTime(messages.time)
                    // Sent messages get the same sender-based popup choice, anchored on the
                    // sent-message root.
                    showOptionsMenu(
                        messageView.layoutMessageSent.root,
                        onChatOptionClick,
                        messages,
                        isMessageFromTutor.invoke(messages.connectionID),
                        blockedUserIds,
                        childFragmentManager
                    )
                }

                // View type 93 draws a green participant notice that can be admitted with a double
                // tap.
                93 -> {
                    messageView.wParticipant.setName(messages.name)
                    messageView.wParticipant.setMessage(messages.message)
                    val background = messageView.wParticipant.layoutContent.background as GradientDrawable
                    background.setColor(
                        ContextCompat.getColor(
                            messageView.root.context,
                            R.color.colorLightGreen
                        )
                    )
                    // The handled style applies only when SessionRegistry already lists the
                    // connection id and the message is allowed. Otherwise the info icon stays
                    // visible, and tapping it opens the info popup for 3000 ms.
                    if (SessionRegistry.participants.containsKey(messages.connectionID) &&
                        messages.isAllowed
                    ) {
                        messageView.wParticipant.ivInfo.visibility = View.GONE
                        setBlockedStyle()
                    } else {
                        messageView.wParticipant.ivInfo.visibility = View.VISIBLE
                        messageView.wParticipant.ivInfo.setOnClickListener {
                            showInfoPopup(it)
                        }
                    }
                    // Double tap on a participant notice admits the participant
                    val detector = GestureDetector(object : GestureDetector.SimpleOnGestureListener() {
                        // Acts only on messages that are not yet allowed. During a call in
                        // progress, it admits the connection id through
                        // SessionRegistry.currentSession and applies the handled style; without a
                        // call, it shows a long warning toast.
                        override fun onDoubleTap(e: MotionEvent): Boolean {
                            if (!messages.isAllowed) {
                                if (SessionRegistry.currentSession.isCallInProgress) {
                                    SessionRegistry.currentSession.admitUser(messages.connectionID)
                                    setBlockedStyle()
                                } else {
                                    Toast.makeText(
                                        messageView.root.context,
                                        messageView.root.context.getString(R.string.call_on_progress_one_participant_warning),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                            // The touch listener ignores this return value, so it does not affect
                            // event handling.
                            return super.onDoubleTap(e)
                        }
                    })
                    // Every touch event must reach the detector for it to recognize a double tap.
                    // Returning true consumes all touches on layoutContent, so that view's own
                    // click handling never runs.
                    messageView.wParticipant.layoutContent.setOnTouchListener(object : View.OnTouchListener {
                        override fun onTouch(v: View?, event: MotionEvent): Boolean {
                            detector.onTouchEvent(event)
                            return true
                        }
                    })
                }
                // Joined notices show the name and message on a sky-blue background.
                MessageType.JOINED.ordinal -> {
                    messageView.wParticipant.setName(messages.name)
                    messageView.wParticipant.setMessage(messages.message)
                    val background = messageView.wParticipant.layoutContent.background as GradientDrawable
                    background.setColor(
                        ContextCompat.getColor(
                            messageView.root.context,
                            R.color.colorLightSkyBlue
                        )
                    )
                }
                // Left notices show the name and message on a light-red background.
                MessageType.LEFT.ordinal -> {
                    messageView.wParticipant.setName(messages.name)
                    messageView.wParticipant.setMessage(messages.message)
                    val background = messageView.wParticipant.layoutContent.background as GradientDrawable
                    background.setColor(
                        ContextCompat.getColor(
                            messageView.root.context,
                            R.color.colorLightRed
                        )
                    )
                }
                // View type 98 shows only the message text, on light red when the message is not
                // allowed and sky blue when it is.
                98 -> {
                    messageView.wParticipant.setMessage(messages.message)
                    if (!messages.isAllowed) {
                        val background = messageView.wParticipant.layoutContent.background as GradientDrawable
                        background.setColor(
                            ContextCompat.getColor(
                                messageView.root.context,
                                R.color.colorLightRed
                            )
                        )
                    } else {
                        val background = messageView.wParticipant.layoutContent.background as GradientDrawable
                        background.setColor(
                            ContextCompat.getColor(
                                messageView.root.context,
                                R.color.colorLightSkyBlue
                            )
                        )
                    }
                }
            }
            // Long-press listeners are attached to both the sent and received sections, whichever
            // one is visible, and only when long click is enabled and the chat is not read-only.
            if (isLongClickEnabled && !isReadOnly) {
                messageView.layoutMessageSent.layoutMessage.setOnLongClickListener { v -> onPinLongClick(v) }
                messageView.layoutMessageReceived.layoutMessage.setOnLongClickListener {
                    onBlockLongClick(it)
                }
            }
            // Plain taps on the row or on either message section all invoke onChatItemClicked.
            itemView.setOnClickListener {
                onChatItemClicked.invoke()
            }
            messageView.layoutMessageSent.layoutMessage.setOnClickListener {
                onChatItemClicked.invoke()
            }
            messageView.layoutMessageReceived.layoutMessage.setOnClickListener {
                onChatItemClicked.invoke()
            }
        }
    }


    /**
     * Supplies the message at this position plus the adapter-level configuration on every bind.
     */
    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(
            alMessages[position],
            this.onChatOptionClick,
            this.onChatItemClicked,
            this.isLongClickEnabled,
            this.isMessageFromTutor,
            this.blockedUserIds,
            this.childFragmentManager,
            this.isReadOnly
        )
    }

    /**
     * Each call inflates the full rv_chat_layout and reveals one section for the view type. Types
     * 93, JOINED, LEFT and 98 share the wParticipant section and differ only in bind. For -1, no
     * section's visibility is changed here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        rvChatLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.rv_chat_layout,
            parent,
            false
        )
        when (viewType) {
            MessageType.INCOMING_MESSAGE.ordinal -> {
                rvChatLayoutBinding.layoutMessageReceived.root.visibility = View.VISIBLE
            }
            MessageType.OUTGOING_MESSAGE.ordinal -> {
                rvChatLayoutBinding.layoutMessageSent.root.visibility = View.VISIBLE
            }
            93, MessageType.JOINED.ordinal, MessageType.LEFT.ordinal, 98 -> {
                rvChatLayoutBinding.wParticipant.root.visibility = View.VISIBLE
            }
        }
        return MessageViewHolder(rvChatLayoutBinding)
    }

    /**
     * Clears blockedUserIds and refills it from the list, so an empty list unblocks everyone and
     * removes nothing. It then removes every message whose connectionID matches any blocked id and
     * redraws all rows. For example, blocking [a] with messages from a, b and a leaves only b.
     * Messages removed earlier are not restored when an id later leaves the list.
     */
    fun updateBlockedUsers(list: ArrayList<String>) {
        blockedUserIds.clear()
        blockedUserIds.addAll(list)
        blockedUserIds.forEach { id ->
            alMessages.removeAll {
                it.connectionID == id
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The item id is simply the position, so row 5 has id 5. After updateBlockedUsers removes
     * rows, the ids shift onto the remaining messages.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
