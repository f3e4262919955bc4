/*
 * Binds a list of notifications to rows inflated from item_notification, one row per element. The
 * adapter reads the list it was given, so whoever owns that list changes it in place and then
 * notifies the adapter.
 */
package app.di.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.notifications.NotificationResponse

/**
 * The rows of the notifications inbox: each notification's title and message; a tap goes to [onClick].
 */
class NotificationsAdapter(
    private val notifications: List<NotificationResponse.NotificationItem>,
    private val onClick: (NotificationResponse.NotificationItem) -> Unit
) : RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NotificationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false))

    override fun getItemCount() = notifications.size

    /**
     * Each bind replaces the row's click listener. A recycled row therefore reports the item it
     * shows now, not the one it showed before.
     */
    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = notifications[position]
        holder.itemView.findViewById<TextView>(R.id.tv_notification_title).text = item.title
        holder.itemView.findViewById<TextView>(R.id.tv_notification_message).text = item.message
        holder.itemView.setOnClickListener { onClick(item) }
    }

    class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
