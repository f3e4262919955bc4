/*
 * Binds a stats card as a horizontal row. A StatsCardModel payload supplies the heading and the
 * cards. StatsCardAdapter is given the heading as its page source before it is attached to the
 * list.
 */
package app.wellenia.viewholders

import android.content.Context
import android.view.View
import app.cards.StatsCardAdapter
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel

class StatsCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    override fun bindCard(option: WelleNiaModel) {
        val model = option.data?.data as? StatsCardModel
        bindHeading(model?.heading, model?.headingColor)
        // The holder's absolute position is passed in two of the adapter's argument slots.
        val adapter = StatsCardAdapter(context, model?.cards, absoluteAdapterPosition, option.cacheKey, absoluteAdapterPosition)
        // The card heading serves as the page source; it is null when the payload is not a
        // StatsCardModel.
        adapter.setPageSource(model?.heading)
        recyclerView?.adapter = adapter
    }

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
    }
}
