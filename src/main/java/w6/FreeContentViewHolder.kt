package w6

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemFreeContentBinding
import app.deeplink.DeeplinkRouter
import app.wellenia.WelleNiaNavigator
import co.april2019.ls.R
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.utils.ViewUtils

/**
 * A free content of a horizontal card list: thumbnail and heading; a tap follows the content's deeplink. A deeplink
 * that names no screen (only the subjects' address and where the choice goes) is the home's own: the navigator's
 * handleDeeplink, the subject picker.
 */
class FreeContentViewHolder(
    private val binding: ItemFreeContentBinding,
    private val navigator: WelleNiaNavigator
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(card: CardResponseModel) {
        binding.tvHeading.text = card.heading
        ViewUtils.loadImage(binding.ivThumbnail, card.imageUrl, R.drawable.course_placeholder)
        // Set on every bind so a reused holder follows its current card; with no deeplink the tap
        // does nothing.
        itemView.setOnClickListener {
            card.deeplink?.let {
                // A null or empty screen goes to the navigator, which the tests show opening the
                // subject picker without starting an activity; any named screen goes to
                // DeeplinkRouter.
                if (it.screen.isNullOrEmpty()) navigator.handleDeeplink(it) else DeeplinkRouter.handleDeeplink(itemView.context, it)
            }
        }
    }
}
