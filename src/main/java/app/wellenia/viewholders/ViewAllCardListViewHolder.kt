/*
 * Binds a card section with a view-all link from the model's viewAll field, a heading and a
 * vertical list built by CardsAdapter, which takes no navigator.
 */
package app.wellenia.viewholders

import android.content.Context
import android.view.View
import app.cards.CardsAdapter
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel

class ViewAllCardListViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    override fun bindCard(option: WelleNiaModel) {
        val model = option.data?.data as? DynamicCardCommonDataModel
        bindViewAll(model?.viewAll)
        bindHeading(model?.heading, model?.headingColor)
        // A null cards list sets a null adapter, which clears any list left from an earlier bind.
        recyclerView?.adapter = model?.cards?.let {
            CardsAdapter(it, model.contentType)
        }
    }

    init {
        recyclerView?.layoutManager = createVerticalLayoutManager(mContext)
    }
}
