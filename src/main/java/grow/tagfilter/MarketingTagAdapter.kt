/*
 * Adapts a nullable list of marketing filter tags to RecyclerView rows. A null list shows no rows.
 * Each view holder gets the span count and a callback that passes tag selections on to the
 * optional listener.
 */
package grow.tagfilter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemMarketingFilterTagBinding as ItemMarketingTagBinding
import co.valmera.app.data.model.grow.common.MarketingFilterTag
import marketing.MarketingFilterTagViewHolder

class MarketingTagAdapter(
    private val tags: ArrayList<MarketingFilterTag>?,
    private val spanCount: Int,
    private val tagListener: TagSelectionListener?) : RecyclerView.Adapter<MarketingFilterTagViewHolder>() {
    override fun getItemCount(): Int {
        return if(tags == null) {
            0
        } else tags.size
    }

    override fun onBindViewHolder(holder: MarketingFilterTagViewHolder, position: Int) {
        // The holder receives the whole tag list, not only the tag at its position.
        tags?.let { holder.bind(tags) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketingFilterTagViewHolder {
        // If tagListener is null, selections are dropped without error.
        return MarketingFilterTagViewHolder(ItemMarketingTagBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            spanCount,
            { tag: MarketingFilterTag, position: Int ->
                tagListener?.onTagSelected(tag, position)
            })
    }

    interface TagSelectionListener {
        fun onTagSelected(tag: MarketingFilterTag, position: Int)
    }
}
