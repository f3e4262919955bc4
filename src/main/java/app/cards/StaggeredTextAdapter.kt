/*
 * Lists text headings in the staggered_item layout, colouring each from its item, and opens the
 * item's deep link when it is tapped. A tap first reports a card-click event and only logs any
 * failure from that, then routes the deep link if there is one. Unlike the carousel, the deep link
 * is passed on unchanged and no navigator callback follows.
 */
package app.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.WebEngageCentralizedEvents
import app.deeplink.DeeplinkRouter
import app.deeplink.ErrorLogger
import co.april2019.ls.R
import co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextItemModel
import co.valmera.app.utils.ViewUtils
import java.util.HashMap

class StaggeredTextAdapter(
    private val context: Context,
    private val items: ArrayList<StaggeredTextItemModel>?,
    private val cacheKey: String?,
    private val paramSource: String?,
    private val sectionIndex: Int
) : RecyclerView.Adapter<StaggeredTextAdapter.StaggeredTextViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: StaggeredTextViewHolder, position: Int) {
        val item = items?.get(position) ?: return
        holder.heading.text = item.heading
        // The colour is set on every bind, so a recycled row does not keep the previous item's
        // colour.
        ViewUtils.setTextColorOrDefault(holder.heading, item.color, "#000000")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaggeredTextViewHolder {
        val layout = R.layout.staggered_item
        val view = inflater.inflate(layout, parent, false)
        return StaggeredTextViewHolder(view)
    }

    fun setSourceTag(sourceTag: String?) {
        // The source tag is not used by this adapter.
    }

    inner class StaggeredTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val heading: TextView = itemView.findViewById(R.id.heading)

        init {
            // Bound once per holder; the position is read when the tap happens.
            itemView.setOnClickListener { onItemClick(this, it) }
        }

        private fun onItemClick(holder: StaggeredTextViewHolder, view: View) {
            try {
                val item = items?.get(holder.getAbsoluteAdapterPosition())
                // The custom-properties map is always empty here; the heading is passed as its own
                // argument instead.
                WebEngageCentralizedEvents.trackCardClick(
                    context,
                    holder.getAbsoluteAdapterPosition(),
                    sectionIndex,
                    "staggered_text_card",
                    null,
                    item?.deeplink,
                    cacheKey,
                    item?.heading,
                    paramSource,
                    HashMap()
                )
            } catch (e: Exception) {
                ErrorLogger.w(e)
            }

            // Re-read because the earlier item is scoped to the try block.
            val item = items?.get(holder.getAbsoluteAdapterPosition())
            val deeplink = item?.deeplink

            // Items without a deep link do nothing beyond the tracking call.
            deeplink?.let {
                DeeplinkRouter.handleDeeplink(context, it)
            }
        }
    }
}
