/*
 * Binds stats cards from StatsCardItemModel into the stats_item layout for a RecyclerView. Each
 * optional footer heading, emblem icon and footer image is shown only when its text or URL is
 * non-empty. A click records a card-click event with the section index and position, then routes
 * the item's deeplink. For the coupon student list screen, the card's heading and subheading are
 * first copied into that deeplink. The card name in the event comes from sourceId, which is filled
 * only by setPageSource, so it is null for clicks made before that call.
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
import co.april2019.ls.R
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardItemModel
import co.valmera.app.utils.ViewUtils

class StatsCardAdapter(
    private val mContext : Context,
    private val items: ArrayList<StatsCardItemModel>?,
    position: Int,
    private val screenName : String?,
    private val section: Int

) :
    RecyclerView.Adapter<StatsCardAdapter.StatsCardViewHolder>() {

    private var sourceId : String? = null
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: StatsCardViewHolder, position: Int) {
        val item = items?.get(position)
        holder.headingView.text = item?.heading
        holder.subHeadingView.text = item?.subHeading

        holder.percentView.text = item?.footer?.heading1


        // Each optional element sets its visibility in both branches because holders are recycled,
        // so a tag or icon shown or hidden for one card does not carry over to the next. The
        // colour call passes a fallback string along with the item's own colour.
        if (!item?.footer?.heading2.isNullOrEmpty()) {
            holder.tagView.visibility = View.VISIBLE
            holder.tagView.text = item?.footer?.heading2

            ViewUtils.applyTextColor(holder.tagView, item?.footer?.headingColor2, "#99000000")
        } else {
            holder.tagView.visibility = View.GONE
        }

        // This block writes the percentView text again. When heading1 is empty, the view is hidden
        // rather than left showing the blank text written above.
        if (!item?.footer?.heading1.isNullOrEmpty()) {
            holder.percentView.visibility = View.VISIBLE
            holder.percentView.text = item?.footer?.heading1

            ViewUtils.applyTextColor(holder.percentView, item?.footer?.headingColor1, "#00E700")
        } else {
            holder.percentView.visibility = View.GONE
        }

        if (!item?.emblem?.icon.isNullOrEmpty()) {
            holder.iconView.visibility = View.VISIBLE
            ViewUtils.loadImage(holder.iconView, item?.emblem?.icon, null)
        } else {
            holder.iconView.visibility = View.GONE
        }

        if (!item?.footer?.iconUrl.isNullOrEmpty()) {
            holder.imageView.visibility = View.VISIBLE
            ViewUtils.loadImage(holder.imageView, item?.footer?.iconUrl, null)
        } else {
            holder.imageView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsCardViewHolder {
        val itemView = inflater.inflate(R.layout.stats_item, parent, false)
        return StatsCardViewHolder(itemView)
    }

    fun setPageSource(sourceId: String?){
        this.sourceId = sourceId
    }
    inner class StatsCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val subHeadingView: TextView = itemView.findViewById(R.id.tv_stats)
        val headingView: TextView = itemView.findViewById(R.id.tv_no_stats)
        val imageView: ImageView = itemView.findViewById(R.id.imview1)

        val percentView: TextView = itemView.findViewById(R.id.tv_percent)

        val tagView: TextView = itemView.findViewById(R.id.tv_tag)

        val iconView: ImageView = itemView.findViewById(butterknife.R.id.icon)

        init {
            // Click listener for the card
            itemView.setOnClickListener {
                val model = items?.get(absoluteAdapterPosition)

                // The try covers only event tracking, so a logged failure still lets the deeplink
                // routing below run.
                try {
                    val statsCardAttributes = HashMap<String, Any>()

                    model?.heading?.let {
                        statsCardAttributes["heading"] = it
                    }
                    model?.subHeading?.let {
                        statsCardAttributes["sub_heading"] = it
                    }

                    WebEngageCentralizedEvents.trackCardClick(
                        context = mContext,
                        cardPosition = absoluteAdapterPosition,
                        sectionIndex = section,
                        cardType = "stats_card",
                        cardTypeForAction = null,
                        deeplink = model?.deeplink,
                        screenName = null,
                        cardName = sourceId,
                        source = screenName,
                        extraAttributes = statsCardAttributes
                    )

                } catch (e: Exception) {
                    ErrorLogger.logError(e)
                }


                // The comparison ignores case and is false when screenName is null. For the
                // matching screen, heading and subheading are copied onto the deeplink with
                // toString, so a null heading arrives as the text "null". The change is made in
                // place on the model before routing, so the router sees it.
                if (screenName.equals("coupon_student_list_cache", true)){
                    items?.get(absoluteAdapterPosition)?.deeplink?.let { deeplink ->
                        deeplink.paramFour = items[absoluteAdapterPosition].heading.toString()
                        deeplink.paramFive = items[absoluteAdapterPosition].subHeading.toString()
                    }
                }

                // Handle deeplink
                items?.get(absoluteAdapterPosition)?.deeplink?.let { deeplink ->
                    DeeplinkRouter.handleDeeplink(mContext, deeplink, null)
                }
            }
        }
    }
}
