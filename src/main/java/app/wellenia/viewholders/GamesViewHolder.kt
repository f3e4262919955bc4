/*
 * Shows a GamesModel card as a heading over a horizontal list, with the layout manager set once in
 * init.
 */
package app.wellenia.viewholders

import android.content.Context
import android.view.View
import app.cards.GamesAdapter
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.gamesListing.GamesModel

class GamesViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    override fun bindCard(option: WelleNiaModel) {
        val model = option.data?.data as? GamesModel
        bindHeading(model?.heading, model?.headingColor)
        // Without cards the adapter is set to null, which also clears an adapter left from an
        // earlier bind of this recycled holder.
        recyclerView?.adapter = model?.cards?.let {
            GamesAdapter(context, it)
        }
    }

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
    }
}
