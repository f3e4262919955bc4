/*
 * Shows and drives the chat panel of a live session: the message list, the input bar with emoji
 * and send or hand-raise buttons, the pinned message, the private-chat label and the blocked or
 * disabled panels. The activity-scoped session view model and the SessionRegistry singleton supply
 * the state, and LiveData observers registered in onCreateView and onViewCreated turn that state
 * into view changes. Incoming message changes flow from the registry to the adapter notifications
 * and to the unread counter. A first-run empty state is recorded in the data manager and paired
 * with setScreenSharing calls, which later decide whether the input bar or the Got It panel is
 * shown.
 */
package app.livechat

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import co.april2019.ls.R
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.valmera.app.ui.antmedia.ui.session.HandRaiseEvent
import co.valmera.app.utils.ViewUtils
import com.bumptech.glide.Glide
import com.vanniktech.emoji.EmojiPopup
import databinding.ChatFragmentBinding
import app.chat.ChatAdapter as ChatRVAdapter
import model.MessageType
import app.analytics.events.WebEngageCentralizedEvents
import co.valmera.app.utils.DateUtils2
import app.deeplink.Logger
import extensions.hideView
import extensions.makeVisible
import viewmodel.ChatViewModel
import app.meeting.LiveSessionViewModel as SessionViewModel
import messaging.MessageSender
import app.events.ChatEvent
import events.ChatEnabledEvent
import events.ChatDisabledEvent
import app.session.SessionRegistry

/**
 * Implements View.OnClickListener so that one onClick can serve the many container views
 * registered in setClickListeners. Every view reference goes through chatFragmentBinding, so any
 * code touching views must run after onCreateView has inflated it.
 */
class ChatFragment : Fragment(), View.OnClickListener {

    /**
     * Scoped to the activity, so this fragment shares the same session view model instance with
     * the host activity and any sibling fragments. It is created lazily on first access, which is
     * after attachment, so requireActivity does not throw there.
     */
    private val sessionViewModel: SessionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SessionViewModel::class.java)
    }

    /**
     * Assigned at the start of onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException, which is why updateHandRaiseIcon checks isInitialized.
     */
    private lateinit var chatFragmentBinding: ChatFragmentBinding
    private lateinit var chatViewModel: ChatViewModel
    /**
     * Number of messages that arrived while the list was scrolled away from the bottom; it is
     * reset to 0 when the list returns to the last item.
     */
    private var unreadCount = 0
    /**
     * True once the user scrolls off the last message; onMessageInserted uses it to choose between
     * counting unread messages and auto-scrolling.
     */
    private var isScrolledAway = false
    /**
     * Set while onMessageInserted smooth-scrolls, so that the scroll listener does not take that
     * motion for the user leaving the bottom and show the jump-to-bottom button.
     */
    private var isAutoScrolling = false
    /**
     * One of the conditions in updateSendButtons for swapping the send button for the hand-raise
     * button.
     */
    private var handRaiseEnabled = false
    /**
     * Set by updateHandRaiseIcon; when false, updateMessagePanelLayout gives the hand-raise button
     * zero padding.
     */
    private var handRaiseIconVisible = true
    private lateinit var emojiPopup: EmojiPopup

    /**
     * Callback passed to the adapter. Only PinMessage and BlockUser are forwarded to the session
     * view model; every other event type is ignored.
     */
    private fun handleChatEvent(event: ChatEvent) {
        when (event) {
            is ChatEvent.PinMessage -> sessionViewModel.pinMessage(event.text())
            is ChatEvent.BlockUser -> sessionViewModel.updateBlockedUser(event.userId(), event.userName())
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Also activity-scoped, so the data-bound view model survives recreation of this fragment
        // and is shared with the activity.
        chatViewModel = ViewModelProvider(requireActivity()).get(ChatViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before the setup calls below, because each of them reads
        // chatFragmentBinding.
        chatFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.chat_fragment, container, false)
        // Setting lifecycleOwner lets LiveData expressions in the layout update the views while
        // this fragment is active.
        chatFragmentBinding.viewModel = chatViewModel
        chatFragmentBinding.lifecycleOwner = this
        setClickListeners()
        setupRecyclerView()
        observeSessionState()
        setupListeners()
        setupEmojiPopup()
        // Restores text that onPause stored in SessionRegistry, so a draft survives the view being
        // torn down and recreated.
        if (SessionRegistry.getDraftMessage().isNotEmpty()) {
            chatFragmentBinding.messagePanel.etEmoji.setText(SessionRegistry.getDraftMessage())
        }

        // Applies the current metadata snapshot at once instead of waiting for a LiveData
        // emission, so the pinned message and labels are correct on first display.
        applySessionMetaData(sessionViewModel.getMetaData2())
        chatFragmentBinding.llChatCloseBtn.setOnClickListener {
            // The string argument identifies this fragment as the caller of closeChat.
            sessionViewModel.closeChat("ChatFragment")
            // The isAdded guard skips the reset when the click arrives after the fragment has been
            // detached.
            if (isAdded) {
                sessionViewModel.setStudentMuted(false)
            }
        }
        observeBlockedState()
        return chatFragmentBinding.root
    }

    /**
     * The draft is cleared only when the fragment itself is destroyed, not when just its view is,
     * so restoring the draft in onCreateView works across view recreation.
     */
    override fun onDestroy() {
        super.onDestroy()
        SessionRegistry.setDraftMessage("")
    }


    override fun onPause() {
        super.onPause()
        // A draft is stored only when the field holds text; an empty field leaves any earlier
        // draft in place.
        if (chatFragmentBinding.messagePanel.etEmoji.text?.length!! > 0) {
            SessionRegistry.setDraftMessage(chatFragmentBinding.messagePanel.etEmoji.text.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button's tag holds the expanded state. It starts as null, so the first tap takes the
        // else branch and expands the text to 4 scrollable lines; the next tap, with tag true,
        // collapses it to 1 line.
        chatFragmentBinding.tvReadMore.setOnClickListener {
            if (chatFragmentBinding.tvReadMore.tag == true) {
                // Removing the movement method while collapsed keeps the single line from
                // scrolling inside itself.
                chatFragmentBinding.tvPinnedMessage.movementMethod = null
                chatFragmentBinding.tvPinnedMessage.maxLines = 1 // read more
                chatFragmentBinding.tvReadMore.text = getString(R.string.live_class_read_more)
                chatFragmentBinding.tvReadMore.tag = false

            } else {
                chatFragmentBinding.tvPinnedMessage.movementMethod = ScrollingMovementMethod()
                chatFragmentBinding.tvPinnedMessage.maxLines = 4 // read less
                chatFragmentBinding.tvReadMore.text = getString(R.string.live_class_read_less)
                chatFragmentBinding.tvReadMore.tag = true
            }
        }
        // Only tutors get the control that clears the pin; it sends an empty pin text and hides
        // the container locally without waiting for the metadata round trip.
        if (sessionViewModel.isTutor()) {
            makeVisible(chatFragmentBinding.icClosePinnedMessage)
            chatFragmentBinding.icClosePinnedMessage.setOnClickListener {
                sessionViewModel.pinMessage("")
                hideView(chatFragmentBinding.containerPinnedChats)
            }
        } else {
            hideView(chatFragmentBinding.icClosePinnedMessage)
        }

        // After the first-run empty state has been shown once, the screen-sharing flag that
        // showEmptyState set is cleared on each later view creation.
        if (sessionViewModel.getDataManager().hasEmptyStateShown()) {
            sessionViewModel.setScreenSharing(false)
        }
        // The metadata observers are registered only when the camera is off; with the camera on,
        // the pinned message and the blocked state rely only on the applySessionMetaData call made
        // in onCreateView.
        if (!sessionViewModel.isCameraOn()) {
            observeMetaData()
        }
        updateEmptyState()
    }

    /**
     * The adapter gets the session messages plus function references for own-user checks, chat
     * events and lowering the hand, so that it can call back into this fragment without holding a
     * reference to it.
     */
    fun setupRecyclerView() {
        chatFragmentBinding.rvChat.layoutManager = LinearLayoutManager(requireActivity())
        chatFragmentBinding.rvChat.adapter = ChatRVAdapter(
            sessionViewModel.getChatMessages(),
            sessionViewModel.isTutor(),
            ArrayList(),
            childFragmentManager,
            ::isOwnUser,
            ::handleChatEvent,
            ::lowerHand,
            sessionViewModel.isCameraOn()
        )
        // Posting with no delay runs the jump to the last message after the current layout pass,
        // when the adapter's items have been laid out. The index comes from SessionRegistry's
        // list, while the adapter reads getChatMessages from the view model.
        chatFragmentBinding.rvChat.postDelayed({
            chatFragmentBinding.rvChat.scrollToPosition(SessionRegistry.getInstance().getMessages().size - 1)
        }, 0)
    }

    /**
     * The flag selects between two size sets. true gives 48dp buttons, 12dp padding, a 16dp outer
     * margin and 16sp text; false gives 32dp buttons, 8.5dp padding, an 8dp margin and 12sp text.
     * applyInputFocusLayout passes its focus flag in here.
     */
    private fun updateMessagePanelLayout(isReadOnly: Boolean) {
        val emoSize: Int
        val padding: Int
        val emoMarginSize: Int
        var fontSizeValue: Float
        if (isReadOnly) {
            emoMarginSize = ViewUtils.dpToPx(16f)
            emoSize = ViewUtils.dpToPx(48f)
            padding = ViewUtils.dpToPx(12f)
            fontSizeValue = 16f
        } else {
            emoMarginSize = ViewUtils.dpToPx(8f)
            emoSize = ViewUtils.dpToPx(32f)
            padding = ViewUtils.dpToPx(8.5f)
            fontSizeValue = 12f

        }
        setViewSize(chatFragmentBinding.messagePanel.ibEmoji, emoSize)
        setViewSize(chatFragmentBinding.messagePanel.ibSend, emoSize)
        setViewSize(chatFragmentBinding.messagePanel.ibHandRaise, emoSize)
        setViewPadding(chatFragmentBinding.messagePanel.llMessageParent, emoMarginSize)
        setViewPadding(chatFragmentBinding.messagePanel.ibEmoji, padding)
        // With the hand-raise icon hidden (handRaiseIconVisible false), the button keeps zero
        // padding so its image fills the whole square.
        if (handRaiseIconVisible) {
            setViewPadding(chatFragmentBinding.messagePanel.ibHandRaise, padding)
        } else {
            setViewPadding(chatFragmentBinding.messagePanel.ibHandRaise, ViewUtils.dpToPx(0f))
        }
        chatFragmentBinding.messagePanel.etEmoji.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeValue)
    }

    /**
     * Writing the params back through the layoutParams setter is what requests a new layout;
     * changing the fields alone would not redraw the view.
     */
    private fun setViewSize(view: View, sizePx: Int) {
        val params = view.layoutParams
        params.height = sizePx
        params.width = sizePx
        view.layoutParams = params
    }

    private fun setViewPadding(view: View, sizePx: Int) {
        view.setPadding(sizePx, sizePx, sizePx, sizePx)
    }

    /**
     * Switches the chat parent between a full-screen white input mode, with the header hidden, and
     * the rounded card mode. It does nothing for tutors, when the view is not attached, or while
     * the registry's read-only state is true.
     */
    private fun applyInputFocusLayout(isFocused: Boolean) {
        if (!isAdded || sessionViewModel.isTutor() || SessionRegistry.getInstance().isReadOnlyState().get()) return
        if (isFocused) {
            // The background drawable is cleared first so that the plain white color replaces the
            // rounded shape instead of being drawn together with it.
            chatFragmentBinding.llLiveSessionChatParent.setBackgroundResource(0)
            context?.let {
                chatFragmentBinding.llLiveSessionChatParent.setBackgroundColor(
                    ContextCompat.getColor(
                        it, com.otpless.R.color.white
                    )
                )
            }
            hideView(chatFragmentBinding.clHeader)
            hideView(chatFragmentBinding.view3)
            // Entering focus re-evaluates the hand-raise button from the current metadata's hr
            // value.
            setHandRaiseState(sessionViewModel.getMetaData2().hr)
        } else {
            chatFragmentBinding.llLiveSessionChatParent.setBackgroundColor(0)
            chatFragmentBinding.llLiveSessionChatParent.setBackgroundResource(R.drawable.less_rounded_corners)
            makeVisible(chatFragmentBinding.clHeader)
            makeVisible(chatFragmentBinding.view3)
            // Leaving focus passes false, which always makes showHandRaise false, so the send
            // button is shown again.
            updateSendButtons(false)
        }

        updateMessagePanelLayout(isFocused)
    }

    /**
     * Shows either the send button or the hand-raise button, never both. Hand raise needs all five
     * conditions: the flag set, the student muted, the field empty, the argument true and a poll
     * active. For example, an empty field with no active poll still shows the send button.
     */
    private fun updateSendButtons(isMessageEmpty: Boolean) {
        val showHandRaise =
            handRaiseEnabled && sessionViewModel.isStudentMuted() && chatFragmentBinding.messagePanel.etEmoji.text.toString().length == 0 && isMessageEmpty && sessionViewModel.isPollActive()

        if (showHandRaise) {
            hideView(chatFragmentBinding.messagePanel.ibSend)
            makeVisible(chatFragmentBinding.messagePanel.ibHandRaise)
        } else {
            makeVisible(chatFragmentBinding.messagePanel.ibSend)
            hideView(chatFragmentBinding.messagePanel.ibHandRaise)
        }
    }

    /**
     * When hr is true, updateSendButtons gets true; otherwise it gets the view model's
     * hand-raise-active value. The flag is then set to true if hand raise is active, or else to
     * hr. Because updateSendButtons runs first, it reads handRaiseEnabled as it stood before this
     * call.
     */
    private fun setHandRaiseState(handRaised: Boolean) {
        if (handRaised) {
            updateSendButtons(true)
        } else {
            updateSendButtons(sessionViewModel.isHandRaiseActive())
        }
        handRaiseEnabled = if (sessionViewModel.isHandRaiseActive()) true else handRaised
    }

    private fun resetEmojiIcon() {
        chatFragmentBinding.messagePanel.ibEmoji.setImageResource(R.drawable.ic_liveclass_emoji_keyboard)
    }

    /**
     * A true argument locks the input for non-tutors: no cursor, no soft keyboard, send disabled,
     * and a tap on the field shows the chat-disabled toast. A false argument unlocks it, but only
     * for users not on the blocked list. For tutors nothing changes.
     */
    private fun setInputEnabled(enabled: Boolean) {
        if (!sessionViewModel.isTutor()) {
            if (enabled) {
                chatFragmentBinding.messagePanel.ibEmoji.isClickable = false
                chatFragmentBinding.messagePanel.etEmoji.isClickable = false
                chatFragmentBinding.messagePanel.etEmoji.isCursorVisible = false
                chatFragmentBinding.messagePanel.etEmoji.showSoftInputOnFocus = false
                chatFragmentBinding.messagePanel.ibSend.isEnabled = false
                chatFragmentBinding.messagePanel.etEmoji.setOnClickListener { showChatDisabledToast() }
            } else {
                // A blocked user stays locked even when the lock is lifted, so unblocking has to
                // come through the metadata path.
                if (!sessionViewModel.isBlockedUser(sessionViewModel.getDataManager().getUserId().toString())) {
                    chatFragmentBinding.messagePanel.ibEmoji.isClickable = true
                    chatFragmentBinding.messagePanel.etEmoji.isClickable = true
                    chatFragmentBinding.messagePanel.etEmoji.isCursorVisible = true
                    chatFragmentBinding.messagePanel.etEmoji.showSoftInputOnFocus = true
                    chatFragmentBinding.messagePanel.ibSend.isEnabled = true
                    chatFragmentBinding.messagePanel.etEmoji.setOnClickListener(null)
                }
            }
        }
    }

    private fun observeSessionState() {
        // Input locking follows the registry's read-only LiveData. Observers are bound to the view
        // lifecycle, so they are removed when the view is destroyed.
        SessionRegistry.getInstance().getReadOnlyStateLive().observe(viewLifecycleOwner, Observer { enabled ->
            if (isAdded) setInputEnabled(enabled)
        })
        // A true emission means a message was added and false means one was removed. The empty
        // state is refreshed first so that the list becomes visible before the adapter is
        // notified.
        SessionRegistry.getInstance().getMessageChangeLive().observe(viewLifecycleOwner, Observer { added ->
            if (isAdded) updateEmptyState()
            if (added) {
                requireActivity().runOnUiThread { onMessageInserted() }
            } else {
                requireActivity().runOnUiThread { onMessageRemoved() }
            }
        })

    }

    private fun showChatDisabledToast() {
        Toast.makeText(requireContext(), resources.getString(R.string.chat_disabled), Toast.LENGTH_SHORT).show()
    }

    /**
     * Posting to the main looper defers the update to a later turn of the main thread, even when
     * the call already comes from it.
     */
    private fun postPinnedChatUpdate(response: HMSMetaDataValues) {
        Handler(Looper.getMainLooper()).post {
            applySessionMetaData(response)
        }
    }

    /**
     * Forwards the blocked-user ids to the adapter only when the adapter exists and is a chat
     * adapter; otherwise the list is dropped.
     */
    private fun updateBlockedUsers(blockedUsers: ArrayList<String>) {
        if (chatFragmentBinding.rvChat.adapter != null) {
            if (chatFragmentBinding.rvChat.adapter is ChatRVAdapter) {
                chatFragmentBinding.rvChat.adapter.apply {
                    (this as ChatRVAdapter).updateBlockedUsers(blockedUsers)
                }
            }
        }
    }

    /**
     * Compares as strings, so the numeric or other user id from the data manager is turned into a
     * string with toString first.
     */
    private fun isOwnUser(userId: String): Boolean {
        return userId == sessionViewModel.getDataManager().getUserId().toString()
    }

    /**
     * Updates the look of the hand-raise button for each status event and records in
     * handRaiseIconVisible whether the plain icon is in use.
     */
    private fun updateHandRaiseIcon(event: HandRaiseEvent) {
        if (!this::chatFragmentBinding.isInitialized) return

        val isVisible = when (event) {
            // A request in progress shows an image loaded by Glide, with no padding and no
            // background, and counts as the icon not being visible.
            HandRaiseEvent.HR_REQ -> {
                setViewPadding(
                    chatFragmentBinding.messagePanel.ibHandRaise, ViewUtils.dpToPx(0f)
                )
                Glide.with(requireContext()).load(R.drawable.ic_new_hand_raise_student_1)
                    .into(chatFragmentBinding.messagePanel.ibHandRaise)
                chatFragmentBinding.messagePanel.ibHandRaise.background = null
                false
            }

            // An accepted state shows the cancel drawable with no padding and no background; this
            // also sets the visible flag to false.
            HandRaiseEvent.HR_ACC -> {
                setViewPadding(chatFragmentBinding.messagePanel.ibHandRaise, ViewUtils.dpToPx(0f))
                chatFragmentBinding.messagePanel.ibHandRaise.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_new_hand_raise_cancel
                    )
                )
                chatFragmentBinding.messagePanel.ibHandRaise.background = null
                false
            }

            else -> {
                // For any other event, hand-raise state is reset only when the metadata's hr is
                // false, and the button goes back to the blue rounded icon with 12dp padding.
                if (!sessionViewModel.getMetaData2().hr) {
                    sessionViewModel.setScreenRecording(false)
                    handRaiseEnabled = false
                    setHandRaiseState(false)
                }
                setViewPadding(chatFragmentBinding.messagePanel.ibHandRaise, ViewUtils.dpToPx(12f))
                chatFragmentBinding.messagePanel.ibHandRaise.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.liveclass_bg_rounded_blue
                )
                chatFragmentBinding.messagePanel.ibHandRaise.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_liveclass_hand_raise
                    )
                )
                true
            }
        }
        handRaiseIconVisible = isVisible
    }

    /**
     * Used for the main metadata stream and for the initial snapshot, and always uses the tutor
     * wording for the private-chat label.
     */
    private fun applySessionMetaData(response: HMSMetaDataValues) {
        // A null pin leaves the pinned container as it is; a pin with empty text hides it.
        response.pin?.let {
            if (it.m.isNotEmpty()) {
                chatFragmentBinding.setPinnedMessage(it.m)
                // A value that already contains AM or PM is shown as it is, for example "10:15
                // AM". Anything else is taken as a numeric timestamp and formatted; text that is
                // neither makes toLong throw NumberFormatException.
                if (it.t.contains("PM") || it.t.contains("AM")) {
                    chatFragmentBinding.setPinnedTime(it.t)
                } else {
                    chatFragmentBinding.setPinnedTime(
                        DateUtils2.formatTimestamp(
                            it.t.toLong(), DateUtils2.TIME_FORMAT
                        )
                    )
                }
                makeVisible(chatFragmentBinding.tvTimeStamp)
                makeVisible(chatFragmentBinding.containerPinnedChats)
            } else {
                hideView(chatFragmentBinding.containerPinnedChats)
            }
        }
        // The view model's private-chat flag is kept equal to the metadata's pc value before the
        // session-wide check below.
        if (response.pc) {
            sessionViewModel.setPrivateChatEnabled(true)
            makeVisible(chatFragmentBinding.containerPrivateChatLabel)
            chatFragmentBinding.tvPrivateChatLabel.text =
                getString(R.string.private_chat_label_text_for_tutor)
        } else {
            sessionViewModel.setPrivateChatEnabled(false)
            hideView(chatFragmentBinding.containerPrivateChatLabel)
        }
        response.blocked?.let { updateBlockedUsers(it) }

        //session private chat
        if (sessionViewModel.isPrivateChatOnly()) {
            // This runs after the pc branch, so a private-only session shows the label and sets
            // the flag to true even when pc was false.
            Logger.d("ChatFragment", "observeChangeInSessionMetaDataValues: pcSession true")
            sessionViewModel.setPrivateChatEnabled(true)
            makeVisible(chatFragmentBinding.containerPrivateChatLabel)
            chatFragmentBinding.tvPrivateChatLabel.text =
                getString(R.string.private_chat_label_text_for_tutor)
        }
    }

    /**
     * The LiveData value true shows the message panel and false shows the blocked panel with the
     * chat-disabled text. Tutors and users on the blocked list are skipped, so this observer never
     * shows the message panel for a blocked user.
     */
    private fun observeBlockedState() {
        SessionRegistry.getInstance().getChatEnabledLive()
            .observe(viewLifecycleOwner, Observer { isBlocked ->
                if (sessionViewModel.isTutor() || sessionViewModel.isBlockedUser(
                        sessionViewModel.getDataManager().getUserId().toString()
                    )
                ) return@Observer
                if (isBlocked) {
                    hideView(chatFragmentBinding.blockedPanel.root)
                    makeVisible(chatFragmentBinding.messagePanel.root)
                } else {
                    makeVisible(chatFragmentBinding.blockedPanel.root)
                    chatFragmentBinding.blockedPanel.tvBlocked.text =
                        getString(R.string.chat_disabled)
                    hideView(chatFragmentBinding.messagePanel.root)
                }
            })
    }

    /**
     * Every view registered here is also listed in onClick, where a tap on any of them calls
     * postStreamEnabled(false).
     */
    private fun setClickListeners() {
        chatFragmentBinding.clHeader.setOnClickListener(this)
        chatFragmentBinding.tvOptionMenuName.setOnClickListener(this)
        chatFragmentBinding.flFabNCount.setOnClickListener(this)
        chatFragmentBinding.llLiveClassFirstEmptyCase.setOnClickListener(this)
        chatFragmentBinding.llLiveClassEmpty.setOnClickListener(this)
        chatFragmentBinding.rvChat.setOnClickListener(this)
        chatFragmentBinding.containerPrivateChatLabel.setOnClickListener(this)
        chatFragmentBinding.tvTutorChatLabel.setOnClickListener(this)
        chatFragmentBinding.containerPinnedChats.setOnClickListener(this)
        chatFragmentBinding.clPinnedChat.setOnClickListener(this)
        chatFragmentBinding.llLiveSessionChatParent.setOnClickListener(this)
    }

    /**
     * Main metadata goes through the posted applySessionMetaData, while student metadata is
     * handled inline below with the student wording, and it also drives the chat-enabled events,
     * the blocked panels and hand-raise state.
     */
    private fun observeMetaData() {
        sessionViewModel.getMainMetaDataLive()
            .observe(viewLifecycleOwner, Observer { response -> postPinnedChatUpdate(response) })
        // Pin handling mirrors applySessionMetaData, including the AM/PM check and the numeric
        // parse of t.
        sessionViewModel.getStudentMetaDataLive()
            .observe(viewLifecycleOwner, Observer { response ->
                response?.pin?.let { pinnedChatData ->
                    if (pinnedChatData.m.isNotEmpty()) {
                        chatFragmentBinding.setPinnedMessage(pinnedChatData.m)
                        if (pinnedChatData.t.contains("PM") || pinnedChatData.t.contains("AM")) {
                            chatFragmentBinding.setPinnedTime(pinnedChatData.t)
                        } else {
                            chatFragmentBinding.setPinnedTime(
                                DateUtils2.formatTimestamp(
                                    pinnedChatData.t.toLong(), DateUtils2.TIME_FORMAT
                                )
                            )
                        }
                        makeVisible(chatFragmentBinding.tvTimeStamp)
                        makeVisible(chatFragmentBinding.containerPinnedChats)
                    } else {
                        hideView(chatFragmentBinding.containerPinnedChats)
                    }
                }

                //session private chat
                if (sessionViewModel.isPrivateChatOnly()) {
                    Logger.d("ChatFragment", "observeChangeInSessionMetaDataValues: pcSession true")
                    sessionViewModel.setPrivateChatEnabled(true)
                    makeVisible(chatFragmentBinding.containerPrivateChatLabel)
                    chatFragmentBinding.tvPrivateChatLabel.text =
                        getString(R.string.private_chat_label_text_for_student)
                } else {
                    Logger.d("##", "observeChangeInSessionMetaDataValues: pcSession false")
                    // The pc value is used only when the session is not private-only, so a
                    // private-only session cannot have its label hidden here.
                    if (response != null) {
                        if (response.pc) {
                            sessionViewModel.setPrivateChatEnabled(true)
                            makeVisible(chatFragmentBinding.containerPrivateChatLabel)
                            chatFragmentBinding.tvPrivateChatLabel.text =
                                getString(R.string.private_chat_label_text_for_student)
                        } else {
                            sessionViewModel.setPrivateChatEnabled(false)
                            hideView(chatFragmentBinding.containerPrivateChatLabel)
                        }
                    }
                }

                val chatEnabled = response.chat
                // Only students post chat enabled or disabled events on the registry's event bus;
                // tutors ignore the chat value.
                if (!sessionViewModel.isTutor()) {
                    if (chatEnabled) {
                        SessionRegistry.getInstance().getEventBus().post(ChatEnabledEvent())
                    } else {
                        SessionRegistry.getInstance().getEventBus().post(ChatDisabledEvent())
                    }
                }

                // All blocked-list handling runs only when the blocked list is present; a null
                // list leaves the panels, input lock and send buttons as they were.
                response.blocked?.let {
                    // A blocked user sees the blocked panel and loses hand raise. Anyone else sees
                    // either the Got It panel, while screen sharing is set from the first-run
                    // empty state, or the normal message panel.
                    if (it.contains(sessionViewModel.getDataManager().getUserId().toString())) {
                        makeVisible(chatFragmentBinding.blockedPanel.root)
                        hideView(chatFragmentBinding.messagePanel.root)
                        handRaiseEnabled = false
                        hideView(chatFragmentBinding.llGotItParent.root)
                    } else {
                        hideView(chatFragmentBinding.blockedPanel.root)
                        if (sessionViewModel.isScreenSharing()) {
                            hideView(chatFragmentBinding.messagePanel.root)
                            makeVisible(chatFragmentBinding.llGotItParent.root)
                        } else {
                            makeVisible(chatFragmentBinding.messagePanel.root)
                            hideView(chatFragmentBinding.llGotItParent.root)
                        }
                        if (sessionViewModel.isPollActive()) {
                            handRaiseEnabled = true
                        }
                    }
                    // A blocked user passes false, which keeps the hand-raise button hidden;
                    // others pass true so that hand raise can appear when the other conditions
                    // hold.
                    updateSendButtons(!it.contains(sessionViewModel.getDataManager().getUserId().toString()))

                    // The registry's read-only value is applied again after the panels change, so
                    // the lock is recomputed against the newest blocked list.
                    if (SessionRegistry.getInstance().isReadOnlyState().get()) {
                        setInputEnabled(true)
                    } else {
                        setInputEnabled(false)
                    }
                    updateBlockedUsers(it)
                }
                // Runs on every student metadata emission, even without a blocked list.
                setHandRaiseState(response.hr)
            })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // Muted students and tutors can toggle the emoji popup, with the icon swapped according to
        // the popup's c() result before i() is called. For other students the tap only calls
        // setStudentMuted(true).
        chatFragmentBinding.messagePanel.ibEmoji.setOnClickListener {
            val button = it as ImageButton
            Logger.d("@@", "setUpListeners: ")
            if (sessionViewModel.isStudentMuted() || sessionViewModel.isTutor()) {
                if (emojiPopup.c()) {
                    button.setImageResource(R.drawable.ic_liveclass_emoji_keyboard)
                } else {
                    button.setImageResource(R.drawable.ic_keyboard)
                }
                emojiPopup.i()
            } else {
                sessionViewModel.setStudentMuted(true)
            }
        }


        // Each hand-raise emission is passed to applyInputFocusLayout as its focus flag.
        sessionViewModel.getHandRaiseLive()
            .observe(viewLifecycleOwner, Observer { response -> applyInputFocusLayout(response) })

        // Hand-raise icon updates are observed only when the camera is off, matching the metadata
        // observers.
        if (!sessionViewModel.isCameraOn()) {
            sessionViewModel.getHandRaiseStatusLive()
                .observe(viewLifecycleOwner, Observer { event ->
                    updateHandRaiseIcon(event)
                })
        }


        chatFragmentBinding.rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Log.e("ChatFragment", "Current state is: $newState")
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val lastVisibleItemPos = layoutManager.findLastCompletelyVisibleItemPosition()
                    Log.e("ChatFragment", "Current position is: $lastVisibleItemPos")
                    // The jump button is cleared only when the last message is fully visible and
                    // scrolling has stopped. For example, with 10 messages and item 9 fully shown
                    // while idle, the counters reset; with item 7 last, the button appears unless
                    // an auto-scroll is running.
                    if (SessionRegistry.getInstance().getMessages().size - 1 == lastVisibleItemPos && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        chatFragmentBinding.llChatBottomFab.visibility = View.GONE
                        chatFragmentBinding.tvUnreadCount.visibility = View.GONE
                        isScrolledAway = false
                        isAutoScrolling = false
                        unreadCount = 0
                    } else if (lastVisibleItemPos < SessionRegistry.getInstance().getMessages().size) {
                        if (!isAutoScrolling) {
                            chatFragmentBinding.llChatBottomFab.visibility = View.VISIBLE
                            isScrolledAway = true
                        }
                    }

                }
            }
        })

        // The current read-only value is applied at once, because LiveData observers only deliver
        // values once the view lifecycle is at least started.
        val isEnabled = SessionRegistry.getInstance().getReadOnlyStateLive().value
        if (isEnabled != null) {
            setInputEnabled(isEnabled)
        }

        chatFragmentBinding.messagePanel.etEmoji.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Text present switches the send icon to active and the text to the dark color; an
            // empty field uses the disabled icon and gray colors. The send or hand-raise choice is
            // then re-evaluated with the emptiness flag.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length!! > 0) {

                    chatFragmentBinding.messagePanel.ibSend.setImageResource(R.drawable.ic_new_send_active)
                    context?.let {
                        chatFragmentBinding.messagePanel.etEmoji.setHintTextColor(
                            ContextCompat.getColor(it, R.color.color_0A1629)
                        )
                        chatFragmentBinding.messagePanel.etEmoji.setTextColor(
                            ContextCompat.getColor(it, R.color.color_0A1629)
                        )
                    }
                } else {
                    chatFragmentBinding.messagePanel.ibSend.setImageResource(R.drawable.ic_new_send_disabled)
                    context?.let {
                        chatFragmentBinding.messagePanel.etEmoji.setHintTextColor(
                            ContextCompat.getColor(it, R.color.colorGray)
                        )
                        chatFragmentBinding.messagePanel.etEmoji.setTextColor(
                            ContextCompat.getColor(it, R.color.colorSecondaryText)
                        )
                    }
                }
                updateSendButtons(s!!.length == 0)
            }

        })


        chatFragmentBinding.messagePanel.ibSend.setOnClickListener {
            // Surrounding whitespace is trimmed, so input made only of spaces is not sent, but the
            // field is still cleared below.
            val message = chatFragmentBinding.messagePanel.etEmoji.text.toString().trim()
            if (message.isNotEmpty()) {
                requireActivity().runOnUiThread {
                    // With the camera on, the text goes through the registry. Otherwise a Messages
                    // object is built and sent as private when the session is private-only or the
                    // metadata pc flag is set.
                    if (sessionViewModel.isCameraOn()) {
                        SessionRegistry.getInstance().sendMessage(message)
                    } else {
                        sessionViewModel.let { it1 ->
                            MessageSender.send(
                                Messages("", message, "", MessageType.OUTGOING_MESSAGE.ordinal, "", false),
                                sessionViewModel.isPrivateChatOnly() || it1.getMetaData2().pc,
                                sessionViewModel.isTutor()
                            )
                        }
                    }
                }
            }
            chatFragmentBinding.messagePanel.etEmoji.setText("")
        }

        // Jumps straight to the last message and resets the same state that the scroll listener
        // resets on reaching the bottom.
        chatFragmentBinding.llChatBottomFab.setOnClickListener {
            chatFragmentBinding.rvChat.scrollToPosition(SessionRegistry.getInstance().getMessages().size - 1)
            chatFragmentBinding.llChatBottomFab.visibility = View.GONE
            chatFragmentBinding.tvUnreadCount.visibility = View.GONE
            isScrolledAway = false
            isAutoScrolling = false
            unreadCount = 0
        }

        // A double tap only posts the tag. A single tap also mutes a student whose input is not
        // locked, which then gives them access to the emoji popup.
        val gDetector =
            GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    Logger.d("@@LiveSessionActivity", "onDoubleTap: ${e.action}")
                    sessionViewModel.postTagValue("ChatFragment")
                    return true
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    sessionViewModel.postTagValue("ChatFragment")
                    if (!sessionViewModel.isTutor() && !SessionRegistry.getInstance().isReadOnlyState()
                            .get()
                    ) {
                        sessionViewModel.setStudentMuted(true)
                    }
                    return super.onSingleTapUp(e)
                }
            })

        // The listener returns the detector's result, so events that the detector reports as
        // handled do not reach the field's own touch handling.
        chatFragmentBinding.messagePanel.etEmoji.setOnTouchListener { _, motionEvent ->
            gDetector.onTouchEvent(motionEvent)
        }

        // Only tutors react: true hides the tutor chat label and false shows it.
        sessionViewModel.getChatDisabledLive()
            .observe(viewLifecycleOwner, Observer { response ->
                if (sessionViewModel.isTutor()) {
                    if (response) {
                        hideView(chatFragmentBinding.containerTutorChatLabel)
                    } else {
                        makeVisible(chatFragmentBinding.containerTutorChatLabel)
                    }
                }
            })

        // Dismisses the first-run panel and clears the screen-sharing flag set by showEmptyState;
        // the empty placeholder stays visible only when the registry holds no messages.
        chatFragmentBinding.llGotItParent.tvGotIt.setOnClickListener {
            hideView(chatFragmentBinding.llGotItParent.root)
            makeVisible(chatFragmentBinding.messagePanel.root)
            makeVisible(chatFragmentBinding.llLiveClassEmpty)
            hideView(chatFragmentBinding.llLiveClassFirstEmptyCase)
            if (SessionRegistry.getInstance().getMessages().size > 0) {
                hideView(chatFragmentBinding.llLiveClassEmpty)
            }
            sessionViewModel.setScreenSharing(false)
        }

        // Besides logging an analytics event with the user id, the only state change here is
        // postLoading(false).
        chatFragmentBinding.messagePanel.ibHandRaise.setOnClickListener {
            sessionViewModel.postLoading(false)
            val attributes = HashMap<String, Any>()
            attributes["student_id"] = sessionViewModel.getDataManager().getUserId()
            WebEngageCentralizedEvents.trackEvent(
                "live_class_hand_raise", attributes, requireContext()
            )
        }
    }

    /**
     * The lambda handed to c resets the emoji button icon; the popup is attached to the fragment's
     * root view and bound to the message field.
     */
    private fun setupEmojiPopup() {
        emojiPopup =
            EmojiPopup.Builder.fromRootView(chatFragmentBinding.root).c {
                resetEmojiIcon()
            }.build(
                chatFragmentBinding.messagePanel.etEmoji
            )
    }

    /**
     * Passed to the adapter as its lower-hand callback.
     */
    private fun lowerHand() {
        sessionViewModel.postStreamEnabled(false)
    }

    /**
     * New messages are taken to be appended, so the last index is notified. Scrolled away, the
     * counter grows and is shown as "99+" once it passes 99, for example at 100. Otherwise the
     * list smooth-scrolls to the end.
     */
    private fun onMessageInserted() {
        val binding = chatFragmentBinding
        binding.rvChat.adapter?.notifyItemInserted(
            SessionRegistry.getInstance().getMessages().size - 1
        )

        if (isScrolledAway) {
            unreadCount++
            binding.tvUnreadCount.text = if (unreadCount > 99) "99+" else unreadCount.toString()
            binding.tvUnreadCount.visibility = View.VISIBLE
        } else {

            // Set before the scroll starts so that the scroll listener's settling events do not
            // show the jump button.
            isAutoScrolling = true
            val lastPos = SessionRegistry.getInstance().getMessages().size - 1
            // The guard skips scrolling when the list is empty and lastPos would be -1.
            if (lastPos >= 0) {
                binding.rvChat.smoothScrollToPosition(lastPos)
            }
        }
    }

    /**
     * The registry must already hold the index of the removed message when the removal emission
     * arrives.
     */
    private fun onMessageRemoved() {
        chatFragmentBinding.rvChat.adapter?.notifyItemRemoved(SessionRegistry.getInstance().getRemovedIndex())
    }

    /**
     * Non-empty lists show the recycler view and hide both empty layouts; an empty list goes to
     * showEmptyState.
     */
    private fun updateEmptyState() {
        if (sessionViewModel.getChatMessages().size > 0) {
            makeVisible(chatFragmentBinding.rvChat)
            hideView(chatFragmentBinding.llLiveClassEmpty)
            hideView(chatFragmentBinding.llLiveClassFirstEmptyCase)
        } else {
            showEmptyState()
        }
    }


    /**
     * The first empty state ever shown is recorded in the data manager and sets screen sharing to
     * true. Tutors then get the input bar, while students get the first-time layout and the Got It
     * panel. Every later empty list shows only the plain empty placeholder.
     */
    private fun showEmptyState() {
        if (!sessionViewModel.getDataManager().hasEmptyStateShown()) {
            sessionViewModel.getDataManager().setEmptyStateShown(true)
            sessionViewModel.setScreenSharing(true)
            hideView(chatFragmentBinding.rvChat)
            hideView(chatFragmentBinding.llLiveClassEmpty)
            if (sessionViewModel.isTutor()) {
                makeVisible(chatFragmentBinding.messagePanel.root)
                hideView(chatFragmentBinding.llLiveClassFirstEmptyCase)
                hideView(chatFragmentBinding.llGotItParent.root)
            } else {
                hideView(chatFragmentBinding.messagePanel.root)
                makeVisible(chatFragmentBinding.llLiveClassFirstEmptyCase)
                makeVisible(chatFragmentBinding.llGotItParent.root)
            }
        } else {
            hideView(chatFragmentBinding.rvChat)
            makeVisible(chatFragmentBinding.llLiveClassEmpty)
            hideView(chatFragmentBinding.llLiveClassFirstEmptyCase)
        }
    }

    /**
     * The id set is built again on each click. A null view gives a null id, which is not in the
     * set, so nothing is posted.
     */
    override fun onClick(v: View?) {
        val clickArray = setOf(
            R.id.clHeader,
            R.id.tvOptionMenuName,
            R.id.flFabNCount,
            R.id.llLiveClassFirstEmptyCase,
            R.id.llLiveClassEmpty,
            R.id.rvChat,
            R.id.containerPrivateChatLabel,
            R.id.tvTutorChatLabel,
            R.id.clPinnedChat,
            R.id.containerPinnedChats,
            R.id.llLiveSessionChatParent
        )
        val viewId = v?.id
        if (clickArray.contains(viewId)) {
            sessionViewModel.postStreamEnabled(false)
        }
    }


    companion object {
        /**
         * Takes no arguments; everything the fragment needs comes from the activity-scoped view
         * models and SessionRegistry.
         */
        fun newInstance(): ChatFragment {
            return ChatFragment()
        }
    }
}
