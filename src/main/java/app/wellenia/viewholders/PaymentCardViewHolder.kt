/*
 * Shows a PaymentCarouselCardModel card as a heading over a horizontal list. The layout manager is
 * set once in init. Each bind makes a new PaymentCardAdapter from the cards, the cacheKey and the
 * row's position at bind time; data of another type gives null cards.
 */
package app.wellenia.viewholders

import android.content.Context
import android.view.View
import app.cards.PaymentCardAdapter
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselCardModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel

class PaymentCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    override fun bindCard(option: WelleNiaModel) {
        val model = option.data?.data as? PaymentCarouselCardModel
        bindHeading(model?.heading, model?.headingColor)
        recyclerView?.adapter = PaymentCardAdapter(context, model?.cards, option.cacheKey, absoluteAdapterPosition)
    }

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
    }
}
