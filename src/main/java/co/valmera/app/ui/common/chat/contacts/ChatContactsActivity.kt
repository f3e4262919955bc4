/*
 * Loads the contacts on creation and lists their names in a plain list. The injected presenter is
 * attached and asked to refresh, and it calls showChatContacts back with the result. onDestroy
 * detaches it. An empty result shows the empty-state text instead of rows.
 */
package co.valmera.app.ui.common.chat.contacts

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import chat.ChatContactsPresenter
import chat.ChatContactsView
import co.april2019.ls.R
import co.valmera.app.data.model.chat.ChatContact
import co.valmera.app.ui.base.BaseActivity
import java.util.ArrayList
import javax.inject.Inject

/**
 * The people the user can start a conversation with.
 */
class ChatContactsActivity : BaseActivity(), ChatContactsView {

    @Inject
    lateinit var presenter: ChatContactsPresenter<ChatContactsView>

    private val contacts = ArrayList<ChatContact>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_contacts)
        // Injection fills presenter, so it must run before attachView and refreshContacts.
        mActivityComponent.inject(this)
        presenter.attachView(this)
        presenter.refreshContacts()
    }

    override fun showChatContacts(chatContacts: ArrayList<ChatContact>) {
        contacts.clear()
        contacts.addAll(chatContacts)
        // Each call replaces the adapter. Null names show as blank rows, so row positions still
        // match contacts.
        findViewById<ListView>(R.id.lv_contacts).adapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, contacts.map { it.name.orEmpty() })
        findViewById<TextView>(R.id.tv_empty_contacts).visibility = if (contacts.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
