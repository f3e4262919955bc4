/*
 * Binds a paged card section with a heading, a description, an optional background image and a
 * ViewPager of image cards with bold indicator dots. The dots are bound to the pager once in init,
 * and each bind builds a new ImageTabbedCardsPagerAdapter that receives the navigator, the
 * section's cacheKey and the holder's absolute position in the outer list.
 */
package app.wellenia.viewholders

import android.content.Context
import android.view.View
import app.cards.ImageTabbedCardsPagerAdapter
import app.di.payment.isNotEmpty
import app.di.payment.toVisibility
import app.wellenia.DynamicCardViewHolder
import app.wellenia.WelleNiaNavigator
import co.april2019.ls.R
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel
import co.valmera.app.utils.ViewUtils

class ImageTabbedCardsViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val adapterCallback: WelleNiaNavigator
) : DynamicCardViewHolder(itemView, viewType, mContext) {
    override fun bindCard(option: WelleNiaModel) {
        val model = option.data?.data as? DynamicCardCommonDataModel
        bindHeading(model?.heading, model?.headingColor)
        bindDescription(model?.description, model?.descriptionColor)
        // Visibility follows whether bgImage is non-empty. The image is loaded only when bgImage
        // is non-null, passing course_placeholder as the drawable for loadImage.
        backgroundLayout?.visibility = model?.bgImage?.isNotEmpty().toVisibility()
        model?.bgImage?.let {
            ViewUtils.loadImage(
                backgroundLayout,
                it,
                R.drawable.course_placeholder
            )
        }

        val adapter = ImageTabbedCardsPagerAdapter(
            context = context,
            cards = model?.cards,
            navigator = adapterCallback,
            cacheKey = option.cacheKey,
            position = absoluteAdapterPosition
        )
        adapter.setEventName(model?.heading)
        updateBoldDotsVisibility(model?.cards?.size ?: 0)
        viewPager?.adapter = adapter
    }

    init {
        dotsLayoutBold?.setupWithViewPager(viewPager, true)
    }
}
