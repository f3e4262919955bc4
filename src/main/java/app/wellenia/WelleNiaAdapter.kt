/*
 * Builds one row per WelleNiaModel, choosing the view holder from the CardEventName value of the
 * card's type. Every holder inflates the same dynamic_card_common layout and fills it in bindCard.
 * Card data can be swapped per position, and a row's height can be forced through
 * updateWebViewHeight. Both of these redraw only that row. setItems and clearItems drop all forced
 * heights, because those are keyed by position in the old list.
 */
package app.wellenia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap
import app.wellenia.viewholders.BannerCarouselViewHolder
import app.wellenia.viewholders.CardListViewHolder
import app.wellenia.viewholders.CarouselWithTextViewHolder
import app.wellenia.viewholders.ColoredCardListViewHolder
import app.wellenia.viewholders.ColoredTabbedCardsViewHolder
import app.wellenia.viewholders.ContinueLearningViewHolder
import app.wellenia.viewholders.FeaturedCoursesViewHolder
import app.wellenia.viewholders.FooterCardListViewHolder
import app.wellenia.viewholders.GamesViewHolder
import app.wellenia.viewholders.ImageCarouselViewHolder
import app.wellenia.viewholders.ImageTabbedCardsViewHolder
import app.wellenia.viewholders.PaymentCardViewHolder
import app.wellenia.viewholders.ProgressTrackViewHolder
import app.wellenia.viewholders.PurchaseCourseViewHolder
import app.wellenia.viewholders.StaggeredTextViewHolder
import app.wellenia.viewholders.StatsCardViewHolder
import app.wellenia.viewholders.TabbedCardsViewHolder
import app.wellenia.viewholders.VideoPlayerViewHolder
import app.wellenia.viewholders.ViewAllCardListViewHolder
import co.april2019.ls.R
import co.valmera.app.data.model.wellenia.Feedback.FeedbackModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardData
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackModel
import co.valmera.app.utils.AppConstants.CardEventName

/**
 * The dynamic home list: one row per server card, its view holder chosen by the card's type
 * (AppConstants.CardEventName). The common (revamp) card types have their view holders here; a card
 * type without one takes no room.
 */
class WelleNiaAdapter(
    private val context: Context,
    private var items: ArrayList<WelleNiaModel>,
    viewTag: String?,
    private var navigator: WelleNiaNavigator
) : RecyclerView.Adapter<DynamicCardViewHolder>() {

    private var cardCount: Int = 0
    /**
     * Forced heights by adapter position, applied in onBindViewHolder.
     */
    private val webViewHeights = HashMap<Int, Int>()
    /**
     * The height each item view had before a forced height was applied, kept so a recycled view
     * bound to a row without one gets its own height back. Weak keys let views the RecyclerView
     * discards leave the map.
     */
    private val defaultHeights = WeakHashMap<View, Int>()

    fun setItems(items: ArrayList<WelleNiaModel>) {
        this.items = items
        webViewHeights.clear()
        notifyDataSetChanged()
    }

    fun clearItems() {
        items = arrayListOf()
        webViewHeights.clear()
        notifyDataSetChanged()
    }

    fun setListener(navigator: WelleNiaNavigator) {
        this.navigator = navigator
    }

    fun setCardCount(cardCount: Int) {
        this.cardCount = cardCount
    }

    fun updateFeedbackModel(position: Int, model: FeedbackModel) {
        updateData(position, model)
    }

    fun updateCourseFeedbackModel(position: Int, model: CourseFeedbackModel) {
        updateData(position, model)
    }

    /**
     * Stores the forced height for the position and redraws that row so onBindViewHolder applies
     * it.
     */
    fun updateWebViewHeight(position: Int, height: Int) {
        webViewHeights[position] = height
        notifyItemChanged(position)
    }

    /**
     * Positions outside the list are ignored. Otherwise the row's data is replaced by the model
     * wrapped in DynamicCardData, and the row redraws.
     */
    private fun updateData(position: Int, data: Any) {
        if (position !in items.indices) return
        items[position].data = DynamicCardData(data)
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        CardEventName.getInstance(items[position].type?.name).value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicCardViewHolder {
        // The navigator is handed only to the holders that take it, at creation time. A later
        // setListener reaches only holders created after it.
        val itemView = LayoutInflater.from(context).inflate(R.layout.dynamic_card_common, parent, false)
        return when (viewType) {
            CardEventName.CONTENT_LISTING.value -> CardListViewHolder(itemView, viewType, context, navigator)
            CardEventName.MY_DOWNLOADS.value -> ViewAllCardListViewHolder(itemView, viewType, context)
            CardEventName.CAROUSEL_CATEGORIES_CARD.value -> ColoredCardListViewHolder(itemView, viewType, context, navigator)
            CardEventName.CAROUSEL_PURCHASE_CARD_V2.value -> ColoredTabbedCardsViewHolder(itemView, viewType, context, navigator)
            CardEventName.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.value -> FooterCardListViewHolder(itemView, viewType, context, navigator)
            CardEventName.COURSE_IMAGE_CAROUSEL_V2.value -> TabbedCardsViewHolder(itemView, viewType, context, navigator)
            CardEventName.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2.value -> ImageTabbedCardsViewHolder(itemView, viewType, context, navigator)
            CardEventName.BANNER_CAROUSEL.value -> BannerCarouselViewHolder(itemView, viewType, context, navigator)
            CardEventName.IMAGE_CAROUSEL_TITLE_TAG.value -> ImageCarouselViewHolder(itemView, viewType, context, navigator)
            CardEventName.CAROUSEL_CARDS_WITH_TEXT_2.value -> CarouselWithTextViewHolder(itemView, viewType, context)
            CardEventName.CONTINUE.value -> ContinueLearningViewHolder(itemView, viewType, context)
            CardEventName.COURSE_IMAGE_CAROUSEL_NEW.value -> FeaturedCoursesViewHolder(itemView, viewType, context)
            CardEventName.GAMES_LISTING.value -> GamesViewHolder(itemView, viewType, context)
            CardEventName.STATS.value -> StatsCardViewHolder(itemView, viewType, context)
            CardEventName.STAGGERED_TEXT.value -> StaggeredTextViewHolder(itemView, viewType, context)
            CardEventName.PAYMENT_CAROUSEL_CARDS.value -> PaymentCardViewHolder(itemView, viewType, context)
            CardEventName.ONBOARDING_PROGESS.value -> ProgressTrackViewHolder(itemView, viewType, context)
            CardEventName.PURCHASE_COURSE_DESIGN_CARD.value -> PurchaseCourseViewHolder(itemView, viewType, context)
            CardEventName.JW_INLINE_LIST.value -> VideoPlayerViewHolder(itemView, viewType, context)
            else -> EmptyCardViewHolder(itemView, viewType, context)
        }
    }

    override fun onBindViewHolder(holder: DynamicCardViewHolder, position: Int) {
        val item = items[position]
        val params = holder.itemView.layoutParams
        val storedHeight = webViewHeights[position]
        if (storedHeight != null) {
            // getOrPut keeps the first saved height. For example, a view of height h is bound at
            // position 3 with a forced height of 800: h is saved and 800 applied. If the view is
            // then bound at position 5, which has no forced height, h is removed from the map and
            // restored. Binding again to a forced row does not overwrite h with 800.
            defaultHeights.getOrPut(holder.itemView) { params.height }
            holder.itemView.layoutParams = params.apply { this.height = storedHeight }
        } else defaultHeights.remove(holder.itemView)?.let { original ->
            holder.itemView.layoutParams = params.apply { this.height = original }
        }
        // A card without data is not bound. If its oldPosition is -1 and the navigator is a
        // WelleNiaView, that view is told the card at this position was removed.
        if (item.data != null) holder.bindCard(item)
        else if (item.oldPosition == -1) (navigator as? WelleNiaView)?.onCardRemoved(position)
    }

    /** A card type this list has no view holder for: shown as nothing. */
    private class EmptyCardViewHolder(itemView: View, viewType: Int, context: Context) :
        DynamicCardViewHolder(itemView, viewType, context) {

        /**
         * Hidden with a zero-size layout so an unsupported card type takes no space in the list.
         */
        init {
            itemView.visibility = View.GONE
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        }

        override fun bindCard(welleNiaModel: WelleNiaModel) {}
    }
}
