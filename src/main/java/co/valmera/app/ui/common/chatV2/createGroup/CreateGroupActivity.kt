/*
 * Works in two modes, chosen by whether the Intent has PARAM_CONVERSATION_ID. Without it, the
 * adapter uses mode 1 with the PARAM_PARTICIPANTS users. The button then passes the trimmed name,
 * the conversation type and those users' ids to updateSelection, and onConversationCreated returns
 * the new id as the result. With it, the adapter uses mode 2 and sendNotification runs at start
 * and after each onParticipantsUpdated. The options dialog asks the presenter to remove a
 * participant or toggle their replies.
 */
package co.valmera.app.ui.common.chatV2.createGroup

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.participants.ParticipantsAdapter
import app.chat.participants.ParticipantsContract
import app.chat.participants.ParticipantsView
import co.april2019.ls.R
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import javax.inject.Inject

/**
 * Names a new group of the users picked before (PARAM_CONVERSATION_LIST) and creates it; opened with a group's
 * PARAM_CONVERSATION_ID, lists the group's participants, whom its admin may remove or allow or stop replying.
 */
class CreateGroupActivity : BaseActivity(), ParticipantsView, ParticipantsAdapter.ParticipantListener {

    @Inject
    lateinit var presenter: ParticipantsContract<ParticipantsView>

    private lateinit var adapter: ParticipantsAdapter
    /**
     * Read lazily from the Intent on first use. Null selects the create mode.
     */
    private val conversationId by lazy { intent.getStringExtra("PARAM_CONVERSATION_ID") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_group)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        val participants = intent.getParcelableArrayListExtra<ChatUser>("PARAM_PARTICIPANTS") ?: ArrayList()
        val recyclerView = findViewById<RecyclerView>(R.id.rv_participants)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The mode argument is 1 without a conversation id and 2 with one.
        adapter = ParticipantsAdapter(this, participants, this, if (conversationId == null) 1 else 2, false)
        recyclerView.adapter = adapter
        conversationId?.let { presenter.sendNotification(true, it, "") }
        findViewById<Button>(R.id.btn_create_group).setOnClickListener {
            val name = findViewById<EditText>(R.id.et_group_name).text.toString().trim()
            // A name that is blank after trimming is ignored, so nothing is sent.
            if (name.isNotEmpty()) {
                // The conversation type defaults to 1 when the Intent lacks
                // PARAM_CONVERSATION_TYPE.
                presenter.updateSelection(intent.getIntExtra("PARAM_CONVERSATION_TYPE", 1), name, ArrayList(participants.map { it.userId }))
            }
        }
    }

    override fun onConversationCreated(conversationId: String?) {
        // Hands the created conversation's id back to the caller; the callback allows it to be
        // null.
        setResult(RESULT_OK, Intent().putExtra("PARAM_CONVERSATION_ID", conversationId))
        finish()
    }

    override fun onParticipantsUpdated() {
        // Repeats the call made in onCreate after each update, and does nothing without a
        // conversation id.
        conversationId?.let { presenter.sendNotification(true, it, "") }
    }

    override fun showInfoMessage(message: String) {
        showToastMessage(message)
    }

    override fun onParticipantsLoaded(response: ParticipantsResponseModel, addMoreOption: Boolean, participants: ArrayList<ChatUser>) {
        // Only the participants and the add-more flag are used; the response object is ignored.
        adapter.updateParticipants(participants, addMoreOption)
    }

    override fun hideParticipantsProgress() {
        hideProgress()
    }

    override fun showError(message: String) {
        showToastMessage(message)
    }

    override fun onProfileClick(user: ChatUser) {
        startActivity(Intent(this, UserProfileActivity::class.java).putExtra(UserProfileActivity.EXTRA_USER_ID, user.userId.toString()))
    }

    override fun onOptionsClick(user: ChatUser) {
        // Options do nothing when no conversation id was given.
        val conversationId = conversationId ?: return
        // A null permissions object counts as replies allowed, since null != 0. Only an explicit 0
        // means replies are off.
        val canReply = user.permissions?.canReply != 0
        AlertDialog.Builder(this).setItems(arrayOf(getString(R.string.remove_participant),
            getString(if (canReply) R.string.turn_off_replies else R.string.turn_on_replies))) { _, which ->
            showProgress()
            // Progress is shown before either call. Item 0 removes the user. Item 1 passes 0 to
            // turn replies off when they are on, or 1 to turn them on.
            if (which == 0) presenter.showWarning(conversationId, user.userId)
            else presenter.showDialog(conversationId, user.userId, if (canReply) 0 else 1)
        }.show()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
