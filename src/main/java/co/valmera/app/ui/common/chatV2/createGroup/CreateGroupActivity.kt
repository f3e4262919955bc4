package co.valmera.app.ui.common.chatV2.createGroup

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.participants.ParticipantsAdapter
import app.chat.participants.ParticipantsContract
import app.chat.participants.ParticipantsView
import co.april2019.ls.R
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Names a new group of the users picked before (PARAM_CONVERSATION_LIST) and creates it.
 */
class CreateGroupActivity : BaseActivity(), ParticipantsView, ParticipantsAdapter.ParticipantListener {

    @Inject
    lateinit var presenter: ParticipantsContract<ParticipantsView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_group)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        val participants = intent.getParcelableArrayListExtra<ChatUser>("PARAM_PARTICIPANTS") ?: ArrayList()
        val recyclerView = findViewById<RecyclerView>(R.id.rv_participants)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = ParticipantsAdapter(this, participants, this, 1, false)
        findViewById<Button>(R.id.btn_create_group).setOnClickListener {
            val name = findViewById<EditText>(R.id.et_group_name).text.toString().trim()
            if (name.isNotEmpty()) {
                presenter.updateSelection(intent.getIntExtra("PARAM_CONVERSATION_TYPE", 1), name, ArrayList(participants.map { it.userId }))
            }
        }
    }

    override fun onConversationCreated(conversationId: String?) {
        setResult(RESULT_OK, Intent().putExtra("PARAM_CONVERSATION_ID", conversationId))
        finish()
    }

    override fun onParticipantsUpdated() {}

    override fun showInfoMessage(message: String) {
        showToastMessage(message)
    }

    override fun onParticipantsLoaded(response: ParticipantsResponseModel, addMoreOption: Boolean, participants: ArrayList<ChatUser>) {}

    override fun hideParticipantsProgress() {
        hideProgress()
    }

    override fun showError(message: String) {
        showToastMessage(message)
    }

    override fun onProfileClick(user: ChatUser) {}

    override fun onOptionsClick(user: ChatUser) {}

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
