/*
 * Shows a CarouselCardsWithTextModel card as a heading over a paged carousel with dots. The dots
 * are linked to the ViewPager once in init. Each bind sets the dots for the card count, then
 * installs a new CarouselWithTextAdapter with the card's cacheKey and the row's position.
 */
package app.wellenia.viewholders

import android.content.Context
import android.view.View
import app.cards.CarouselWithTextAdapter
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel

class CarouselWithTextViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : DynamicCardViewHolder(itemView, viewType, mContext) {
    init {
        dotsLayout?.setupWithViewPager(viewPager, true)
    }

    override fun bindCard(option: WelleNiaModel) {
        val model = option.data?.data as? CarouselCardsWithTextModel
        bindHeading(model?.heading, model?.headingColor)

        val adapter = CarouselWithTextAdapter(
            context = context,
            cards = model?.cards,
            sourceScreen = option.cacheKey,
            sourceId = absoluteAdapterPosition
        )
        // A null model or a null card list counts as 0 cards for the dots.
        updateDotsVisibility(model?.cards?.size ?: 0)
        viewPager?.adapter = adapter
    }
}
