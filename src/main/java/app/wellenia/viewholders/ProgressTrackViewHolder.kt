/*
 * Binds an onboarding progress-track card. An OnboardingModel payload supplies the heading and the
 * cards, which ProgressTrackAdapter shows in a vertical list.
 */
package app.wellenia.viewholders

import android.content.Context
import android.view.View
import app.cards.ProgressTrackAdapter
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.onboarding.OnboardingModel

class ProgressTrackViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    override fun bindCard(option: WelleNiaModel) {
        // A payload of any other type casts to null, so the heading and the adapter receive nulls
        // instead of the cast throwing.
        val model = option.data?.data as? OnboardingModel
        bindHeading(model?.heading, model?.headingColor)
        recyclerView?.adapter = ProgressTrackAdapter(context, model?.cards)
    }

    init {
        // This is set once, when the holder is built, so each bind swaps only the adapter.
        recyclerView?.layoutManager = createVerticalLayoutManager(mContext)
    }
}
