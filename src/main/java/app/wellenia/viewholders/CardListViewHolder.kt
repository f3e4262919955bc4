/*
 * Binds one card section that shows a heading, a view-all link taken from the model's cta field,
 * and a horizontal list of cards whose adapter gets the navigator.
 */
package app.wellenia.viewholders

import android.content.Context
import android.view.View
import app.cards.FreeContentsAdapter
import app.wellenia.DynamicCardViewHolder
import app.wellenia.WelleNiaNavigator
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel

class CardListViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val adapterCallback: WelleNiaNavigator
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    override fun bindCard(option: WelleNiaModel) {
        val model = option.data?.data as? DynamicCardCommonDataModel
        bindViewAll(model?.cta)
        bindHeading(model?.heading, model?.headingColor)
        // When cards is null the adapter is set to null, so a recycled holder does not keep the
        // previous section's list.
        recyclerView?.adapter = model?.cards?.let {
            FreeContentsAdapter(it, model.contentType, adapterCallback)
        }
    }

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
    }
}
