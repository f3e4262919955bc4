/*
 * Shows a ContentCarouselModel card as a heading over a horizontal list of banners. The layout
 * manager is set once in init, and each bind builds a new BannerCarouselAdapter. The adapter gets
 * the card's cacheKey as both source id and screen name, its heading as card name, the navigator
 * for clicks, and the row's position at bind time.
 */
package app.wellenia.viewholders

import android.content.Context
import android.view.View
import app.cards.BannerCarouselAdapter
import app.wellenia.DynamicCardViewHolder
import app.wellenia.WelleNiaNavigator
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel

class BannerCarouselViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val adapterCallback: WelleNiaNavigator
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    override fun bindCard(option: WelleNiaModel) {
        // Data of another type gives a null model, so the heading and banners are bound from
        // nulls.
        val model = option.data?.data as? ContentCarouselModel
        bindHeading(model?.heading, model?.headingColor)
        recyclerView?.adapter = BannerCarouselAdapter(
            mContext = context,
            items = model?.cards,
            sourceId = option.cacheKey,
            screenName = option.cacheKey,
            cardName = model?.heading,
            callback = adapterCallback,
            sectionNo = absoluteAdapterPosition
        )
    }

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
    }
}
