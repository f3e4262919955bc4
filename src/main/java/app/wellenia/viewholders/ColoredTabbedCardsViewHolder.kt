/*
 * Binds a paged card section with a heading, a call to action and a background color as in the
 * colored list holder, plus a ViewPager of purchased-course pages with an indicator of dots. The
 * dots are tied to the pager once in init, and each bind swaps in a fresh pager adapter.
 */
package app.wellenia.viewholders

import android.content.Context
import android.view.View
import app.cards.PurchasedCoursesPagerAdapter
import app.wellenia.DynamicCardViewHolder
import app.wellenia.WelleNiaNavigator
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel
import co.valmera.app.utils.ViewUtils
import com.otpless.R

class ColoredTabbedCardsViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val adapterCallback: WelleNiaNavigator
) : DynamicCardViewHolder(itemView, viewType, mContext) {
    init {
        dotsLayoutNew?.setupWithViewPager(viewPager, true)
    }

    override fun bindCard(option: WelleNiaModel) {
        val model = option.data?.data as? DynamicCardCommonDataModel
        bindHeading(model?.heading, model?.headingColor)
        bindCta(model?.cta)

        rootConstraint?.let { root ->
            ViewUtils.setBackgroundColorOrDefault(
                view = root,
                bgHex = model?.bgColor,
                defaultColor = ViewUtils.getColorCompat(context, R.color.white)
            )
        }

        // sectionId is the holder's absolute position in the outer list at the time of this bind.
        val adapter = PurchasedCoursesPagerAdapter(
            mContext = context,
            cards = model?.cards,
            adapterCallback = adapterCallback,
            sourceName = option.cacheKey,
            sectionId = absoluteAdapterPosition
        )
        adapter.setEventName(model?.heading)
        // A missing cards list counts as zero pages.
        updateNewDotsVisibility(model?.cards?.size ?: 0)
        viewPager?.adapter = adapter
    }
}
