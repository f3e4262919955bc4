/*
 * Shows a CarouselCardNew card as a heading over a horizontal list of courses. The layout manager
 * is set once in init, and each bind makes a new FeaturedCoursesAdapter. That adapter gets the
 * card's heading as source name and the cacheKey, with a null cacheKey passed on as empty.
 */
package app.wellenia.viewholders

import android.content.Context
import android.view.View
import app.cards.FeaturedCoursesAdapter
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNew

class FeaturedCoursesViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    override fun bindCard(option: WelleNiaModel) {
        val model = option.data?.data as? CarouselCardNew
        bindHeading(model?.heading, model?.headingColor)
        recyclerView?.adapter = FeaturedCoursesAdapter(
            context = context,
            cards = model?.cards,
            cacheKey = option.cacheKey.orEmpty(),
            sourceName = model?.heading
        )
    }

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
    }
}
