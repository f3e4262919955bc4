/*
 * Shows banner cards in a RecyclerView by binding each CardImageResponse's heading, call-to-action
 * text and optional background image into the item_advertisement_card layout. Each view holder
 * sets its own width once, when it is created. Each holder also owns a click handler that runs
 * three steps in order. It tags and routes the card's deeplink, records a card-click event with
 * the section number and position, and then asks the WelleNiaNavigator callback to show its error
 * dialog.
 */
package app.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.WebEngageCentralizedEvents
import app.deeplink.DeeplinkRouter
import app.deeplink.ErrorLogger
import app.wellenia.WelleNiaNavigator
import co.april2019.ls.R
import co.valmera.app.data.model.wellenia.CardImageResponse
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ViewUtils

class BannerCarouselAdapter(
    private val mContext: Context,
    private val items: ArrayList<CardImageResponse>?,
    private var sourceId : String?,
    private val screenName : String?,
    private val cardName : String?,
    private val callback: WelleNiaNavigator,
    private val sectionNo: Int,
) :
    RecyclerView.Adapter<BannerCarouselAdapter.BannerCarouselViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun getPageSource() : String? {
        return sourceId
    }

    override fun onBindViewHolder(holder: BannerCarouselViewHolder, position: Int) {
        val item = items?.get(position)
        item?.let {
            holder.headingView.text = it.heading
            holder.ctaView.text = it.cta?.text
            // Visibility is set in both branches because holders are recycled. Without the GONE
            // branch, a holder that last showed a card with an image would keep that picture for a
            // card without one.
            if (!it.bgImage.isNullOrEmpty()) {
                holder.imageView.visibility = View.VISIBLE
                ViewUtils.loadImage(holder.imageView, it.bgImage, null)
            } else {
                holder.imageView.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerCarouselViewHolder {
        val itemView = inflater.inflate(R.layout.item_advertisement_card, parent, false)
        return BannerCarouselViewHolder(itemView)
    }

    inner class BannerCarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headingView: TextView = itemView.findViewById(R.id.heading)
        val ctaView: TextView = itemView.findViewById(R.id.cta)
        val imageView: ImageView = itemView.findViewById(com.draw.vj.R.id.image)

        init {
            // Click listener for the entire card
            itemView.setOnClickListener {
                // The position is read at click time, not captured at creation, so the handler
                // follows whichever item the recycled holder is bound to now.
                val item = items?.get(absoluteAdapterPosition)
                // The model's deeplink object is changed in place before routing. The router
                // therefore receives paramSource and clickSource, and the same values stay on the
                // model for later clicks.
                item?.cta?.deeplink?.let { deeplink ->
                    deeplink.paramSource = cardName
                    // Screen names containing "tutorBannerForSpecific" get a fixed click source.
                    // Every other screen gets one built by buildClickSource from the card and
                    // screen names.
                    if (screenName?.contains("tutorBannerForSpecific") == true){
                        deeplink.clickSource = "Home_Screen_Sale_Banner"
                    }else{
                        deeplink.clickSource = ViewUtils.buildClickSource(cardName, screenName)
                    }
                    DeeplinkRouter.handleDeeplink(mContext, deeplink, null)
                }


                // Tracking failures are caught and logged, so they cannot stop the showErrorDialog
                // call below. That call runs on every click, including when the item has no CTA.
                item?.cta?.let { cta ->
                    try {
                        val bannerCarouselAttributes = HashMap<String, Any>()

                        // Track event for banner carousel clicked
                        WebEngageCentralizedEvents.trackCardClick(
                            context = mContext,
                            cardPosition = absoluteAdapterPosition,
                            sectionIndex = sectionNo,
                            cardType = "banner_carousel_card",
                            cardTypeForAction = null,
                            deeplink = cta.deeplink,
                            screenName = cardName,
                            cardName = item.title,
                            source = screenName,
                            extraAttributes = bannerCarouselAttributes
                        )

                    } catch (e: Exception) {
                        ErrorLogger.logError(e)
                    }
                }


                callback.showErrorDialog(
                    getPageSource(),
                    AppConstants.CardEventName.BANNER_CAROUSEL.name
                )

            }

            val displayMetrics = mContext.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels

            // The width is fixed when the holder is created, using the list size at that moment.
            // For example, on a 1080px-wide screen with several banners, each card is (1080 *
            // 0.8).toInt() = 864px wide, which leaves 216px of the screen for the next card. With
            // exactly one banner, the card is 1080 minus dpToPx(16F).
            if (items?.size == 1) {
                val layoutParams =
                    RecyclerView.LayoutParams(screenWidth - ViewUtils.dpToPx(16F), RecyclerView.LayoutParams.WRAP_CONTENT)
                itemView.layoutParams = layoutParams
            } else {

                val layoutParams =
                    RecyclerView.LayoutParams((screenWidth * 0.8).toInt(), RecyclerView.LayoutParams.WRAP_CONTENT)
                itemView.layoutParams = layoutParams
            }
        }
    }
}
