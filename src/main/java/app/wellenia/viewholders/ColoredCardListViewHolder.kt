/*
 * Binds a card section with a heading, a view-all call to action, a background tinted from the
 * model's bgColor with white as fallback, and a horizontal list of colored cards. The navigator
 * and the section's cacheKey are passed down to the card adapter.
 */
package app.wellenia.viewholders

import android.content.Context
import android.view.View
import app.cards.ColoredCardsAdapter
import app.wellenia.DynamicCardViewHolder
import app.wellenia.WelleNiaNavigator
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel
import co.valmera.app.utils.ViewUtils
import com.otpless.R

class ColoredCardListViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val adapterCallback: WelleNiaNavigator
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    override fun bindCard(option: WelleNiaModel) {
        val model = option.data?.data as? DynamicCardCommonDataModel
        bindHeading(model?.heading, model?.headingColor)
        bindCta(model?.viewAll, model?.heading)

        rootConstraint?.let { root ->
            ViewUtils.setBackgroundColorOrDefault(
                view = root,
                bgHex = model?.bgColor,
                defaultColor = ViewUtils.getColorCompat(context, R.color.white)
            )
        }
        // Unlike CardListViewHolder, a null cards list leaves the RecyclerView's current adapter
        // in place. The new adapter receives the heading before it is attached.
        model?.cards?.let { cards ->
            recyclerView?.let { rv ->
                rv.adapter = ColoredCardsAdapter(cards, adapterCallback, option.cacheKey).also { adapter ->
                    adapter.setHeading(model.heading)
                }
            }
        }
    }

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
    }
}
