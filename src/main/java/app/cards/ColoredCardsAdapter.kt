/*
 * Fills each row from a CardResponseModel's heading, sub-heading, image and background colour. The
 * click listener is set once per holder in init. It reads the card at the holder's current
 * position when tapped, so recycled rows act on the card they now show. After routing, every tap
 * calls adapterCallback.showErrorDialog with the heading passed to setHeading, or cacheKey while
 * that is null.
 */
package app.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DeeplinkRouter
import app.wellenia.WelleNiaNavigator
import co.april2019.ls.R
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ViewUtils

/** The cards of a coloured card list: each card on its own background colour; a tap follows its deeplink. */
class ColoredCardsAdapter(
    private val cards: ArrayList<CardResponseModel>,
    private val adapterCallback: WelleNiaNavigator,
    private val cacheKey: String?
) : RecyclerView.Adapter<ColoredCardsAdapter.ColoredCardViewHolder>() {

    /**
     * This stays null until setHeading is called; until then, taps send cacheKey in its place.
     */
    private var heading: String? = null

    fun setHeading(heading: String?) {
        this.heading = heading
    }

    override fun getItemCount(): Int = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColoredCardViewHolder =
        ColoredCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_colored_card, parent, false))

    override fun onBindViewHolder(holder: ColoredCardViewHolder, position: Int) {
        val card = cards[position]
        holder.headingView.text = card.heading
        holder.subHeadingView.text = card.subHeading
        ViewUtils.loadImage(holder.imageView, card.imageUrl, R.drawable.course_placeholder)
        // #FFFFFF is handed to ViewUtils as the fallback colour for this row's background.
        ViewUtils.setBackgroundColorOrDefault(holder.itemView, card.bgColor, "#FFFFFF")
    }

    inner class ColoredCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_image)
        val headingView: TextView = itemView.findViewById(R.id.tv_heading)
        val subHeadingView: TextView = itemView.findViewById(R.id.tv_sub_heading)

        init {
            itemView.setOnClickListener {
                // The deeplink object itself is changed, so its paramSource stays set to cacheKey
                // after the tap. A card without a deeplink skips routing but still reaches the
                // callback below.
                cards[absoluteAdapterPosition].deeplink?.let { deeplink ->
                    deeplink.paramSource = cacheKey
                    DeeplinkRouter.handleDeeplink(itemView.context, deeplink)
                }
                adapterCallback.showErrorDialog(heading ?: cacheKey, AppConstants.CardEventName.CAROUSEL_CATEGORIES_CARD.name)
            }
        }
    }
}
