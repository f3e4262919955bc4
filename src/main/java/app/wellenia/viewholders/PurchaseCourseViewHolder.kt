/*
 * Binds a purchase-course card as swipeable pages with page dots. A PurchaseCourseDataModel
 * payload gives the heading and the pages. The pager adapter also receives the card's cache key
 * and this holder's position in the outer list.
 */
package app.wellenia.viewholders

import android.content.Context
import android.view.View
import app.cards.PurchaseCoursePagerAdapter
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.purchaseCourse.PurchaseCourseDataModel

class PurchaseCourseViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : DynamicCardViewHolder(itemView, viewType, mContext) {
    init {
        // The dots are linked to the pager once, at construction; each later bind only replaces
        // the pager's adapter.
        dotsLayout?.setupWithViewPager(viewPager, true)
    }

    override fun bindCard(option: WelleNiaModel) {
        val model = option.data?.data as? PurchaseCourseDataModel
        bindHeading(model?.heading, model?.headingColor)
        // A missing model or card list counts as zero pages.
        updateDotsVisibility(model?.cards?.size ?: 0)
        viewPager?.adapter = PurchaseCoursePagerAdapter(context, model?.cards, option.cacheKey, absoluteAdapterPosition)
    }
}
