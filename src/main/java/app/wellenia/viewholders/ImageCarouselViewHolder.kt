/*
 * Shows a CarouselFeaturedCardModel card as a heading over a horizontal list built by
 * CarouselAdapter, with the layout manager set once in init. The adapter gets the card's cacheKey,
 * the heading as source and the navigator for clicks.
 */
package app.wellenia.viewholders

import android.content.Context
import android.view.View
import app.cards.CarouselAdapter
import app.wellenia.DynamicCardViewHolder
import app.wellenia.WelleNiaNavigator
import co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel

class ImageCarouselViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val adapterCallback: WelleNiaNavigator
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    override fun bindCard(option: WelleNiaModel) {
        val model = option.data?.data as? CarouselFeaturedCardModel
        bindHeading(model?.heading, model?.headingColor)
        // The row's position at bind time is passed both as index and as sectionIndex, and is not
        // updated if the row later moves without a rebind.
        recyclerView?.adapter = CarouselAdapter(
            context = context,
            items = model?.cards,
            index = absoluteAdapterPosition,
            cacheKey = option.cacheKey,
            paramSource = model?.heading,
            callback = adapterCallback,
            sectionIndex = absoluteAdapterPosition
        )
    }

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
    }
}
