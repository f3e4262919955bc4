/*
 * Binds a staggered-text card. A StaggeredTextModel payload supplies the heading and the cards,
 * which are laid out in a horizontal staggered grid. The adapter also receives the card's cache
 * key and this holder's outer-list position.
 */
package app.wellenia.viewholders

import android.content.Context
import android.view.View
import app.cards.StaggeredTextAdapter
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel

class StaggeredTextViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    override fun bindCard(option: WelleNiaModel) {
        // A payload of another type yields null, and that null flows on to both the heading and
        // the adapter.
        val model = option.data?.data as? StaggeredTextModel
        bindHeading(model?.heading, model?.headingColor)
        recyclerView?.adapter = StaggeredTextAdapter(context, model?.cards, option.cacheKey, option.cacheKey, absoluteAdapterPosition)
    }

    init {
        // Set once at construction; binds replace only the adapter.
        recyclerView?.layoutManager = createHorizontalStaggeredLayoutManager()
    }
}
