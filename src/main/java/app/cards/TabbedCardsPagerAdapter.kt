/*
 * Feeds a ViewPager one page per card, and none when cards is null. Each page is inflated fresh in
 * instantiateItem, filled with heading, sub-heading and image, added to the container there and
 * used as its own key. For that reason destroyItem only removes the view. A tap routes the card's
 * deeplink with cacheKey as paramSource. It then calls navigator.showErrorDialog with eventName,
 * or cacheKey when eventName is null, and the COURSE_IMAGE_CAROUSEL_V2 name.
 */
package app.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.deeplink.DeeplinkRouter
import app.wellenia.WelleNiaNavigator
import co.april2019.ls.R
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ViewUtils

/** The pages of a tabbed card: image, heading and sub-heading of each card; a tap follows its deeplink. */
class TabbedCardsPagerAdapter(
    private val context: Context,
    private val cards: ArrayList<CardResponseModel>?,
    private val navigator: WelleNiaNavigator,
    private val cacheKey: String?,
    position: Int
) : PagerAdapter() {

    /**
     * This is public and read at tap time, so callers can set it after pages are built.
     */
    var eventName: String? = null

    override fun getCount(): Int = cards?.size ?: 0

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val layout = LayoutInflater.from(context).inflate(R.layout.item_tabbed_card, collection, false)
        val card = cards?.get(position)
        layout.findViewById<TextView>(R.id.tv_heading).text = card?.heading
        layout.findViewById<TextView>(R.id.tv_sub_heading).text = card?.subHeading
        ViewUtils.loadImage(layout.findViewById<ImageView>(R.id.iv_image), card?.imageUrl, R.drawable.course_placeholder)
        layout.setOnClickListener {
            card?.deeplink?.let { deeplink ->
                deeplink.paramSource = cacheKey
                DeeplinkRouter.handleDeeplink(context, deeplink)
            }
            navigator.showErrorDialog(eventName ?: cacheKey, AppConstants.CardEventName.COURSE_IMAGE_CAROUSEL_V2.name)
        }
        collection.addView(layout)
        return layout
    }

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }
}
