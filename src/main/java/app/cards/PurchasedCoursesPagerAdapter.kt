/*
 * Builds the ViewPager pages for purchased-course cards and handles their clicks. Each page shows
 * the card's heading, its image and an optional call-to-action button. A click tracks an analytics
 * event and opens the cta deeplink if there is one. It then calls the navigator's showErrorDialog
 * with the current event name, which setEventName can override.
 */
package app.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import co.april2019.ls.R
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ViewUtils
import com.github.siyamed.shapeimageview.RoundedImageView
import app.di.payment.isNotEmpty
import app.di.payment.toVisibility
import app.deeplink.DeeplinkRouter
import app.deeplink.ErrorLogger
import app.analytics.events.WebEngageCentralizedEvents
import app.wellenia.WelleNiaNavigator

class PurchasedCoursesPagerAdapter(private val mContext: Context, private val cards: ArrayList<CardResponseModel>?, private val adapterCallback: WelleNiaNavigator, private val sourceName: String?, private val sectionId: Int) : PagerAdapter() {

    /**
     * Null until setEventName is called, and read through getEventName, which supplies a default.
     */
    private var eventName: String? = null

    override fun getCount() = (cards?.size) ?: 0

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(mContext)
        val layout = inflater.inflate(R.layout.dynamic_card_items_purchased_courses, collection, false) as ViewGroup

        val tvCardTitle = layout.findViewById<TextView>(R.id.tv_course_title)
        val ivCard = layout.findViewById<RoundedImageView>(R.id.iv_course_image)
        val tvPurchaseCourse = layout.findViewById<TextView>(R.id.tv_purchase_course)

        val cardModel = cards?.get(position)

        tvCardTitle.text = cardModel?.heading
        ViewUtils.loadImage(ivCard, cardModel?.imageUrl, R.drawable.course_placeholder)

        // The button is shown only for a non-null cta. Pages are inflated fresh, so skipping the
        // setters leaves no leftover text.
        tvPurchaseCourse.visibility = (cardModel?.cta != null).toVisibility()
        cardModel?.cta?.let {
            tvPurchaseCourse.text = it.text
            ViewUtils.setTextColor(tvPurchaseCourse, it.color, ViewUtils.getColor(mContext, com.otpless.R.color.white))
            // The rounded primary background is applied only when the cta's bgColor passes
            // isNotEmpty. Otherwise the layout's own background stays.
            if (it.bgColor.isNotEmpty()) {
                ViewUtils.setBgDrawable(ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_primary_r4, mContext), tvPurchaseCourse, it.bgColor, ViewUtils.getColor(mContext, R.color.colorPrimary))
            }
        }

        layout.setOnClickListener { onCardClicked(cardModel, this, position) }

        collection.addView(layout)
        return layout
    }

    private fun onCardClicked(cardModel: CardResponseModel?, adapter: PurchasedCoursesPagerAdapter, position: Int) {
        try {
            val payloadMap = HashMap<String, Any>()
            cardModel?.heading?.let { payloadMap["heading"] = it }
            // carousel_purchase_v2_card names this card type in the event, and unlike the
            // purchase-course pager, the cta itself is passed along.
            WebEngageCentralizedEvents.trackCardClick(mContext, position, sectionId, "carousel_purchase_v2_card", cardModel?.cta, cardModel?.cta?.deeplink, null, cardModel?.title, sourceName, payloadMap)
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }

        cardModel?.cta?.deeplink?.let { DeeplinkRouter.handleDeeplink(mContext, it, null) }
        // Runs on every click, after the deeplink call, whether or not the card had a cta.
        adapterCallback.showErrorDialog(getEventName(), AppConstants.CardEventName.CAROUSEL_PURCHASE_CARD_V2.name)
    }

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    // Falls back to the card type name when no event name was set
    fun getEventName() = if (eventName.isNullOrEmpty()) AppConstants.CardEventName.CAROUSEL_PURCHASE_CARD_V2.name else eventName

    fun setEventName(eventName: String?) {
        this.eventName = eventName
    }
}
