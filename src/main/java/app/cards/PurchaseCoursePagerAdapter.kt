/*
 * Builds the pages of a ViewPager of course purchase cards and reports their clicks.
 * instantiateItem inflates a fresh page for each position and fills the title, subtitle, image and
 * price area from the card. Each emblem view is shown only when its emblem is present, and the
 * page is added to the container and returned as the page key. isViewFromObject and destroyItem
 * rely on that key being the page view itself. A click first sends an analytics event, then opens
 * the purchase emblem's deeplink if there is one.
 */
package app.cards

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import co.april2019.ls.R
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.utils.ViewUtils
import com.github.siyamed.shapeimageview.RoundedImageView
import app.di.payment.toVisibility
import app.deeplink.DeeplinkRouter
import app.deeplink.ErrorLogger
import app.analytics.events.WebEngageCentralizedEvents

class PurchaseCoursePagerAdapter(private val mContext: Context, private val cards: ArrayList<CardResponseModel>?, private val sourceName: String?, private val sectionId: Int) : PagerAdapter() {

    /**
     * A null card list yields zero pages, so instantiateItem is not asked for any position.
     */
    override fun getCount() = cards?.size ?: 0

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(mContext)
        // Inflated with attachToRoot false and added below by hand, because PagerAdapter expects
        // instantiateItem to add the page to the container itself.
        val layout = inflater.inflate(R.layout.dynamic_card_purchase_course, collection, false) as ViewGroup

        val tvCardTitle = layout.findViewById<TextView>(R.id.tv_course_title)
        val tvCardDescription = layout.findViewById<TextView>(R.id.tv_course_subheading)
        val ivCard = layout.findViewById<RoundedImageView>(R.id.iv_course_image)
        val tvDiscPrice = layout.findViewById<TextView>(R.id.tv_disc_price)
        val tvPrice = layout.findViewById<TextView>(R.id.tv_price)
        val tvDiscount = layout.findViewById<TextView>(R.id.tv_discount)
        val llPriceInfo = layout.findViewById<LinearLayout>(R.id.ll_price_info)
        val tvPurchaseCourse = layout.findViewById<TextView>(R.id.tv_purchase_course)

        val cardModel = cards?.get(position)

        tvCardTitle.text = cardModel?.heading
        tvCardDescription.text = cardModel?.subHeading
        ViewUtils.loadImage(ivCard, cardModel?.imageUrl, R.drawable.course_placeholder)
        ViewUtils.setBgColor(llPriceInfo, cardModel?.emblemBgColor, ViewUtils.getColor(mContext, R.color.color_FAFAFA))

        // Each emblem slot follows the same rule: its view's visibility comes from whether the
        // emblem is non-null, and text and colors are set only when it is. Every page is freshly
        // inflated, so skipping the setters leaves no values behind from another card.
        tvPurchaseCourse.visibility = (cardModel?.emblem != null).toVisibility()
        cardModel?.emblem?.let {
            tvPurchaseCourse.text = it.text
            ViewUtils.setTextColor(tvPurchaseCourse, it.color, ViewUtils.getColor(mContext, com.otpless.R.color.white))
            // The green rounded rectangle is the background drawable, with the emblem's bgColor
            // and green_approved passed as the color and its fallback.
            ViewUtils.setBgDrawable(ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_green_r2, mContext), tvPurchaseCourse, it.bgColor, ViewUtils.getColor(mContext, R.color.green_approved))
        }

        tvDiscPrice.visibility = (cardModel?.emblem1 != null).toVisibility()
        cardModel?.emblem1?.let {
            tvDiscPrice.text = it.text
            ViewUtils.setTextColor(tvDiscPrice, it.color, ViewUtils.getColor(mContext, R.color.colorPrimaryText))
        }

        tvPrice.visibility = (cardModel?.emblem2 != null).toVisibility()
        cardModel?.emblem2?.let {
            tvPrice.text = it.text
            ViewUtils.setTextColor(tvPrice, it.color, ViewUtils.getColor(mContext, R.color.colorSecondaryText))
            // Original price is shown struck through
            tvPrice.paintFlags = tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        tvDiscount.visibility = (cardModel?.emblem3 != null).toVisibility()
        cardModel?.emblem3?.let {
            tvDiscount.text = it.text
            ViewUtils.setTextColor(tvDiscount, it.color, ViewUtils.getColor(mContext, R.color.colorSecondaryText))
            ViewUtils.setBgDrawable(ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_mild_green_r2, mContext), tvDiscount, it.bgColor, ViewUtils.getColor(mContext, R.color.color_6FBA00))
        }

        // The listener captures this page's card and position for the click event.
        layout.setOnClickListener { onCardClicked(cardModel,this, position) }

        collection.addView(layout)
        return layout
    }

    /**
     * Tracking runs inside a try, so any exception it throws is only logged and the deeplink below
     * still runs.
     */
    private fun onCardClicked(cardModel: CardResponseModel?, adapter: PurchaseCoursePagerAdapter, position: Int) {
        try {
            val payloadMap = HashMap<String, Any>()
            // Only non-null fields enter the payload. A card with heading "Yoga" and no
            // subheading, image or text sends just heading=Yoga.
            cardModel?.heading?.let { payloadMap["heading"] = it }
            cardModel?.subHeading?.let { payloadMap["sub_heading"] = it }
            cardModel?.imageUrl?.let { payloadMap["image_url"] = it }
            cardModel?.text?.let { payloadMap["text"] = it }
            WebEngageCentralizedEvents.trackCardClick(mContext, position, sectionId, "info_3_card", null, cardModel?.emblem?.deeplink, null, cardModel?.title, sourceName, payloadMap)
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }

        // Navigation uses the purchase emblem's deeplink. With no emblem or no deeplink, the click
        // is only tracked.
        cardModel?.emblem?.deeplink?.let { DeeplinkRouter.handleDeeplink(mContext, it, null) }
    }

    /**
     * Pages are identified by the view returned from instantiateItem.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    fun setSource(source: String?) {
    }
}
