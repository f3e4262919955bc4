/*
 * The presenter loads the recipients, and showRecipients builds a fresh adapter for them. Every
 * change in the adapter calls onRecipientChanged, which rewrites the activity result with the
 * values of all selected rows. There is no confirm step: the caller gets whichever result was set
 * last when the screen closes.
 */
package co.valmera.app.ui.common.notifications.create.notificationRecipients

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection.notifications.RecipientsAdapter
import app.injection.notifications.RecipientsPresenter
import app.injection.notifications.RecipientsView
import co.april2019.ls.R
import co.valmera.app.data.model.notifications.NotificationRecipientsModel
import co.valmera.app.data.model.notifications.RecipientModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Picks the recipients of a notification; the chosen ones go back to the caller.
 */
class NotificationRecipientsActivity : BaseActivity(), RecipientsView, RecipientsAdapter.RecipientClickListener {

    @Inject
    lateinit var presenter: RecipientsPresenter<RecipientsView>

    private var adapter: RecipientsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_recipients)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        findViewById<RecyclerView>(R.id.rv_recipients).layoutManager = LinearLayoutManager(this)
        presenter.fetchRecipients()
    }

    override fun showRecipients(model: NotificationRecipientsModel) {
        // A null recipient list from the model shows no rows.
        adapter = RecipientsAdapter(this, model.recipients ?: ArrayList(), this)
        adapter?.setLimited(false)
        findViewById<RecyclerView>(R.id.rv_recipients).adapter = adapter
    }

    override fun onRecipientChanged(recipient: RecipientModel, allSelectorChanged: Boolean) {
        // Rebuilt from the whole adapter on each change, not just the changed row, so the
        // select-all control is covered as well. For example, rows a, b and c with a and c ticked
        // give [a, c].
        val selected = ArrayList(adapter?.getRecipients()?.filter { it.isSelected }?.map { it.value } ?: emptyList())
        setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra("PARAM_RECIPIENTS", selected))
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
