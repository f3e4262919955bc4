/*
 * Binds an inline-video card. An InlineVideoModel payload supplies the heading and the video
 * cards, shown in a horizontal row. The model's autoPlay value becomes the adapter's auto-play
 * flag through isYesInt.
 */
package app.wellenia.viewholders

import android.content.Context
import android.view.View
import app.cards.VideoPlayerAdapter
import app.di.payment.isYesInt
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoModel

class VideoPlayerViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    override fun bindCard(option: WelleNiaModel) {
        val model = option.data?.data as? InlineVideoModel
        bindHeading(model?.heading, model?.headingColor)
        // isYesInt is called on a nullable receiver, so a missing model still reaches it with a
        // null autoPlay. The last argument is false for every card bound here.
        recyclerView?.adapter = VideoPlayerAdapter(context, model?.cards, model?.autoPlay.isYesInt(), false)
    }

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
    }
}
