/*
 * Pager adapter that inflates one page per card, filling heading, subheading, image and an
 * optional emblem, and attaching a click handler that reports the click to analytics and then
 * opens the card's deeplink. instantiateItem adds each page to the container itself and returns
 * that same view as the page key. destroyItem removes it again, and isViewFromObject matches pages
 * by identity. With a null card list the count is zero, so no page is ever requested.
 */
package app.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.analytics.events.WebEngageCentralizedEvents
import app.deeplink.DeeplinkRouter
import app.deeplink.ErrorLogger
import co.april2019.ls.R
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.utils.ViewUtils
import pager.BasePagerAdapter

/**
 * sourceScreen and sourceId are used only as arguments to the click-tracking call.
 */
class CarouselWithTextAdapter(
    private val context: Context,
    private val cards: ArrayList<CardResponseModel>?,
    private val sourceScreen : String ?= null,
    private val sourceId : Int
) : BasePagerAdapter() {
    /**
     * Expects position in 0 until getCount(), since cards.get throws for any other index.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because the page is added explicitly with addView below; attaching
        // it here as well would add it twice.
        val layout = inflater.inflate(R.layout.item_carousel_with_text_two, collection, false) as ViewGroup
        // item is null only when cards is null; the text views then receive null.
        val item = cards?.get(position)
        (layout.findViewById<View>(R.id.heading) as TextView).text = item?.heading
        (layout.findViewById<View>(R.id.subHeading) as TextView).text = item?.subHeading

        val imageView: ImageView = layout.findViewById(com.draw.vj.R.id.image)
        val emblem: TextView = layout.findViewById(R.id.tvEmblem)
        ViewUtils.loadImageWithPlaceholder(imageView, item?.imageUrl, R.drawable.course_placeholder)
        // The emblem is styled only when the card has one; otherwise the view keeps whatever the
        // layout defines.
        if(item!=null){
            item.emblem?.apply {
                emblem.text = text
                // The third argument is the fallback colour handed to ViewUtils for when the
                // card's colour cannot be used.
                ViewUtils.setTextColor(emblem, color, ViewUtils.getColor(context, com.otpless.R.color.white))
                ViewUtils.setBackgroundColor(emblem, bgColor, ViewUtils.getColor(context, R.color.color_FF5454))
            }
        }
        // The listener captures this call's item and position, so each page always reports and
        // opens its own card.
        layout.setOnClickListener {
            try {
                // Only non-null fields are put, because the map holds non-null Any values; a card
                // with only a heading yields a single "heading" entry.
                val hashMap = hashMapOf<String, Any>().apply {
                    item?.heading?.apply {
                        put("heading", this)
                    }
                    item?.subHeading?.apply {
                        put("sub_heading", this)
                    }
                    item?.imageUrl?.apply {
                        put("image_url", this)
                    }
                    item?.text?.apply {
                        put("text", this)
                    }
                }
                WebEngageCentralizedEvents.trackCardClick(
                    context,
                    position,
                    sourceId,
                    "carousel_cards_with_text_2_card",
                    null,
                    item?.deeplink,
                    null,
                    item?.title,
                    sourceScreen,
                    hashMap
                )
            }catch(e:Exception) {
                // A tracking failure is logged and swallowed so that the deeplink below is still
                // handled.
                ErrorLogger.logException(e)
            }
            // Navigation runs after tracking, and only when the card has a deeplink.
            item?.deeplink?.let {deeplink->
                DeeplinkRouter.handleDeeplink(context, deeplink, null)
            }
        }


        collection.addView(layout)
        // The page view doubles as the key object that ViewPager later passes to isViewFromObject
        // and destroyItem.
        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }

    override fun getCount(): Int {
        return cards?.size ?: 0
    }

    fun setTag(tag: String?) {

    }

}
