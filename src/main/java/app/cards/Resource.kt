/*
 * Shows each EmblemModel tag as a text chip, and nothing when the list is null. Each bind sets the
 * tag's text, text colour and background colour. It passes #333333 and #F5F5F5 to ViewUtils as the
 * fallbacks.
 */
package app.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.wellenia.EmblemModel
import co.valmera.app.utils.ViewUtils

/** The tag chips of a course card (text and colours of each tag); cardType is the card's CardEventName value. */
class Resource(
    private val tags: ArrayList<EmblemModel>?,
    cardType: Int
) : RecyclerView.Adapter<Resource.TagViewHolder>() {

    override fun getItemCount(): Int = tags?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder =
        TagViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_card_tag, parent, false))

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        // A row is only bound when getItemCount was positive, which requires tags to be non-null.
        // The safe calls exist only for the nullable type.
        val tag = tags?.get(position)
        holder.tagView.text = tag?.text
        ViewUtils.setTextColor(holder.tagView, tag?.color, "#333333")
        ViewUtils.setBackgroundColorOrDefault(holder.tagView, tag?.bgColor, "#F5F5F5")
    }

    class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tagView: TextView = itemView.findViewById(R.id.tv_tag)
    }
}
