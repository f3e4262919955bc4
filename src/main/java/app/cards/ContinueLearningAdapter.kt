/*
 * Feeds a ViewPager with continue-learning pages. For each page, instantiateItem inflates
 * item_continue_learning and fills the heading, subheading, progress bar, icon and thumbnail from
 * a ContentResponseModel. It then adds the view to the container and returns that same view as the
 * page key, which isViewFromObject matches by identity and destroyItem later removes. A click on a
 * page records a card-click event for this section and position, then routes the item's deeplink
 * when there is one.
 */
package app.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.analytics.events.WebEngageCentralizedEvents
import app.deeplink.DeeplinkRouter
import co.april2019.ls.R
import co.valmera.app.data.model.wellenia.ContentResponseModel
import co.valmera.app.utils.ViewUtils

/**
 * A PagerAdapter class which returns a view satisfying the card item
 * The binding of data to this view is also done here
 */
class ContinueLearningAdapter(
    private val mContext : Context,
    private val items: ArrayList<ContentResponseModel>?,
    private val source: String?,
    private val sectionIndex : Int
) : PagerAdapter() {

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // The view is inflated with attachToRoot false because addView below attaches it
        // explicitly, and PagerAdapter expects instantiateItem to do that itself.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_continue_learning, collection, false) as ViewGroup
        val item = items?.get(position)
        item?.let {
            view.findViewById<TextView>(R.id.heading).text = it.heading
            view.findViewById<TextView>(R.id.subHeading).text = it.subHeading
            view.findViewById<ProgressBar>(R.id.pb_view_progress).progress = it.progress
            ViewUtils.loadIcon(view.findViewById(butterknife.R.id.icon), it.icon)
            ViewUtils.loadImage(view.findViewById(R.id.iv_thumbnail), it.imageUrl, null)
            // The position is captured when the page is created and passed unchanged to the
            // tracking call.
            view.setOnClickListener { view: View ->
               handleCardClick(item,this,position,view)
            }
        }

        collection.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    private fun handleCardClick(
        it: ContentResponseModel,
        continueLearningAdapter: ContinueLearningAdapter,
        position: Int,
        view: View
    ) {
        // Heading, subheading and image URL are added only when they are non-null, so a card
        // missing them sends fewer attributes, while percentage_progress is always present. The
        // event is recorded even when the deeplink is null, and in that case no navigation
        // follows.
        val continueLearningAttributes = HashMap<String, Any>()
        it.heading?.let {
            continueLearningAttributes["heading"] = it
        }
        it.subHeading?.let {
            continueLearningAttributes["sub_heading"] = it
        }
        it.imageUrl?.let {
            continueLearningAttributes["image_url"] = it
        }

        continueLearningAttributes["percentage_progress"] = it.progress

        // track card event for continue learning card
        WebEngageCentralizedEvents.trackCardClick(
            context = continueLearningAdapter.mContext,
            cardPosition = position,
            sectionIndex = sectionIndex,
            cardType = "continue_card",
            cardTypeForAction = null,
            deeplink = it.deeplink,
            screenName = null,
            cardName = null,
            source = source,
            extraAttributes = continueLearningAttributes
        )

        it.deeplink?.let { deeplink ->
            DeeplinkRouter.handleDeeplink(continueLearningAdapter.mContext, deeplink, null)
        }
    }

    fun setSource(value: String?) {

    }
}
