/*
 * Shows a paged list of chat users that can be picked, and acts on the picks when the add button
 * is pressed. The presenter fetches each page and returns it through showUsers, which fills the
 * adapter. The scroll listener asks for the next page once the list reaches its end. What the
 * button does depends on the intent. With a conversation id, the presenter's createGroup gets the
 * picks and its showGroupCreated callback closes the screen. Otherwise the picks are handed on to
 * another screen.
 */
package co.valmera.app.ui.common.chatV2.selectrecipient

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.recipients.RecipientAdapter
import app.chat.recipients.RecipientsPresenter
import app.chat.recipients.RecipientsView
import co.april2019.ls.R
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.filters.FiltersData
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity
import javax.inject.Inject

/**
 * Picks chat users (paged) and adds them to a conversation (PARAM_CONVERSATION_ID); with none, the picks go on
 * to a new group or, for PARAM_CHAT_TYPE "broadcast", to a broadcast message.
 */
class SelectRecipientActivity : BaseActivity(), RecipientsView, RecipientAdapter.SelectionListener {

    @Inject
    lateinit var presenter: RecipientsPresenter<RecipientsView>

    private lateinit var adapter: RecipientAdapter
    private var conversationId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_recipient)
        // Injection has to happen before attachView, because attachView is called on the injected
        // presenter.
        mActivityComponent.inject(this)
        presenter.attachView(this)
        // This is null when the extra is absent, and then the button takes one of the two hand-off
        // branches instead of the presenter call.
        conversationId = intent.getStringExtra("PARAM_CONVERSATION_ID")
        // A missing PARAM_CHAT_TYPE falls back to "group". The click handler reads the extra
        // again, and there only "broadcast" changes the branch.
        adapter = RecipientAdapter(this, true, intent.getStringExtra("PARAM_CHAT_TYPE") ?: "group")
        adapter.setListener(this)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_recipients)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) turns false once the list can move no further down. So a
                // page is requested only at the bottom, only while the presenter reports more
                // users, and never while a load is running. The loading check keeps a burst of
                // scroll events from sending duplicate requests.
                if (!recyclerView.canScrollVertically(1) && presenter.hasMoreUsers() && !presenter.isLoading()) {
                    presenter.fetchUsers(null, false)
                }
            }
        })
        findViewById<Button>(R.id.btn_add_participants).setOnClickListener {
            when {
                // This branch comes first. Whenever a conversation id is set, the broadcast and
                // group hand-offs are never reached, whatever the chat type says.
                conversationId != null -> presenter.createGroup(conversationId, adapter.selectedUsers, 1)
                // The broadcast hand-off sends the included and the excluded users separately,
                // with excludeMode as param_all_selected. The group branch sends only the
                // selectedUsers map.
                intent.getStringExtra("PARAM_CHAT_TYPE") == "broadcast" -> startActivity(Intent(this, CreateBroadcastActivity::class.java)
                    .putParcelableArrayListExtra("param_selected", ArrayList(adapter.includedUsers.values))
                    .putParcelableArrayListExtra("param_unselected", ArrayList(adapter.excludedUsers.values))
                    .putExtra("param_all_selected", adapter.excludeMode))
                else -> startActivity(Intent(this, CreateGroupActivity::class.java)
                    .putParcelableArrayListExtra("PARAM_PARTICIPANTS", ArrayList(adapter.selectedUsers.values))
                    .putExtra("PARAM_CONVERSATION_TYPE", 2))
            }
        }
        // The first page is fetched last, once the adapter and listeners exist, so showUsers has
        // an adapter to fill.
        presenter.fetchUsers(null, true)
    }

    override fun showGroupCreated() {
        // The caller receives RESULT_OK only on this path. Leaving the screen any other way keeps
        // the default cancelled result.
        setResult(RESULT_OK)
        finish()
    }

    override fun showFilters(reset: Boolean, data: FiltersData) {}

    override fun showUsers(append: Boolean, users: ArrayList<ChatUser>, totalCount: Int, recipientAllowed: Int, allowAll: Boolean) {
        // Only the append flag and the users reach the adapter. totalCount, recipientAllowed and
        // allowAll are not used here.
        adapter.addUsers(append, users)
    }

    override fun onSelectionChanged(count: Int) {}

    override fun onUserClicked(user: ChatUser) {}

    override fun onSelectAllChanged(selectAll: Boolean) {}

    override fun onDestroy() {
        // Detaching pairs with the attachView call in onCreate.
        presenter.detachView()
        super.onDestroy()
    }
}
