package w6

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCardBinding
import app.deeplink.DeeplinkRouter
import co.april2019.ls.R
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.utils.ViewUtils

/** A card of a vertical "view all" list: image, heading and sub-heading; a tap follows the card's deeplink. */
class CardViewHolder(private val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(card: CardResponseModel) {
        binding.tvHeading.text = card.heading
        binding.tvSubHeading.text = card.subHeading
        ViewUtils.loadImage(binding.ivImage, card.imageUrl, R.drawable.course_placeholder)
        // The listener is set anew on each bind, so a recycled holder's tap follows its latest
        // card, not an earlier one.
        itemView.setOnClickListener {
            // A card without a deeplink still takes the tap but does nothing.
            card.deeplink?.let { DeeplinkRouter.handleDeeplink(itemView.context, it) }
        }
    }
}
