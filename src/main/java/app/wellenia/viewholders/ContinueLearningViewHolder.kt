/*
 * Shows a ContinueLearningModel card as a heading over a paged carousel. The dots are tied to the
 * ViewPager once in init. Each bind sets the dots from the card count, with 0 when the model or
 * the cards are missing. It then installs a new ContinueLearningAdapter with the cacheKey as
 * source and the row's position at bind time.
 */
package app.wellenia.viewholders

import android.content.Context
import android.view.View
import app.cards.ContinueLearningAdapter
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.data.model.wellenia.Continue.ContinueLearningModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel

class ContinueLearningViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : DynamicCardViewHolder(itemView, viewType, mContext) {
    init {
        dotsLayout?.setupWithViewPager(viewPager, true)
    }

    override fun bindCard(option: WelleNiaModel) {
        val model = option.data?.data as? ContinueLearningModel
        bindHeading(model?.heading, model?.headingColor)

        val adapter = ContinueLearningAdapter(
            mContext = context,
            items = model?.cards,
            source = option.cacheKey,
            sectionIndex = absoluteAdapterPosition
        )
        updateDotsVisibility(model?.cards?.size ?: 0)
        viewPager?.adapter = adapter
    }
}
