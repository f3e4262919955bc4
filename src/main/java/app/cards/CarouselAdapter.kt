/*
 * Shows a list of featured cards, each with an image, a star icon, a heading and an optional
 * coloured tag label, and opens the tapped card's deep link. The row layout depends on cacheKey. A
 * tap first reports a card-click event, and any failure there is only logged. It then stamps
 * clickSource and paramSource on the card's deep link and hands the link to DeeplinkRouter. Last,
 * it calls the navigator's showErrorDialog with the tag stored through setSourceTag, which stays
 * null unless setSourceTag was called before the tap.
 */
package app.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.WebEngageCentralizedEvents
import app.deeplink.DeeplinkRouter
import app.deeplink.ErrorLogger
import app.wellenia.WelleNiaNavigator
import co.april2019.ls.R
import co.valmera.app.data.model.wellenia.CarouselFeaturedCardContentModel
import co.valmera.app.utils.AppConstants.CardEventName
import co.valmera.app.utils.ViewUtils
import java.util.HashMap

class CarouselAdapter(
    private val context: Context,
    private val items: ArrayList<CarouselFeaturedCardContentModel>?,
    index: Int,
    private val cacheKey: String?,
    private val paramSource: String?,
    private val callback: WelleNiaNavigator,
    private val sectionIndex: Int
) : RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {

    /**
     * Read only at tap time, so it must be set before a card is clicked to be passed on.
     */
    private var sourceTag: String? = null
    private val inflater = LayoutInflater.from(context)

    /**
     * A null list counts as zero rows, so nothing is bound in that case.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        val item = items?.get(position) ?: return
        holder.heading.text = item.footer?.heading

        ViewUtils.loadImage(holder.starIcon, item.starUrl)
        ViewUtils.loadImageWithPlaceholder(holder.thumbnail, item.url, co.april2019.ls.R.drawable.course_placeholder)

        val tag = item.tag
        // The label is hidden when there is no tag or its heading is null or empty; a tag with
        // heading "" hides it even if its colours are set.
        if (tag == null || (tag.heading.isNullOrEmpty())) {
            holder.labelContainer.visibility = View.GONE
        } else {
            holder.labelContainer.visibility = View.VISIBLE
            holder.labelText.text = tag.heading
            // The background and triangle defaults are the same red (#FF5454), so the triangle
            // matches the label unless the tag sets different colours.
            ViewUtils.setTextColorOrDefault(holder.labelText, tag.color, "#FFFFFF")
            ViewUtils.setBackgroundColorOrDefault(holder.labelText, tag.bgColor, "#FF5454")
            ViewUtils.setTintOrDefault(holder.labelTriangle, tag.bgTriangleColor, "#FF5454")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        // Five listed cache keys pick item_trending_for_course; any other key, including null,
        // uses item_trending. Both layouts must contain every view id the holder looks up.
        return if (cacheKey == "personalHomeScreenPurchasedCourseCache" ||
            cacheKey == "carousal_purchased_cache" ||
            cacheKey == "recommended_student_cache" ||
            cacheKey == "global_tutor_top_selling_cache" ||
            cacheKey == "global_tutor_recommended_cache"
        ) {
            val layout = co.april2019.ls.R.layout.item_trending_for_course
            val view = inflater.inflate(layout, parent, false)
            CarouselViewHolder(view)
        } else {
            val layout = co.april2019.ls.R.layout.item_trending
            val view = inflater.inflate(layout, parent, false)
            CarouselViewHolder(view)
        }
    }

    fun setSourceTag(sourceTag: String?) {
        this.sourceTag = sourceTag
    }

    /**
     * Inner class, so taps can reach the adapter's items, context, cacheKey, paramSource and
     * callback.
     */
    inner class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val heading: TextView = itemView.findViewById(R.id.tv_heading)
        val labelText: TextView = itemView.findViewById(R.id.tv_label_text)
        val starIcon: ImageView = itemView.findViewById(R.id.img_star_icon)
        val thumbnail: ImageView = itemView.findViewById(R.id.img_thumbnail)
        val labelTriangle: ImageView = itemView.findViewById(R.id.iv_left_label_triangle)
        val labelContainer: LinearLayout = itemView.findViewById(R.id.ll2)

        init {
            // Bound once per holder; the position is read at tap time, so a recycled holder
            // reports its current row.
            itemView.setOnClickListener { onItemClick(this, it) }
        }

        private fun onItemClick(holder: CarouselViewHolder, view: View) {
            // Tracking is wrapped so that an exception from the lookup or the report is logged and
            // the deep link is still followed.
            try {
                val item = items?.get(holder.getAbsoluteAdapterPosition())
                // Only a non-null heading and image url are added, so the map may be empty.
                val customPropertiesMap = HashMap<String, Any>()
                item?.footer?.heading?.let { customPropertiesMap["heading"] = it }
                item?.url?.let { customPropertiesMap["image_url"] = it }

                WebEngageCentralizedEvents.trackCardClick(
                    context,
                    holder.getAbsoluteAdapterPosition(),
                    sectionIndex,
                    "image_carousel_title_tag_card",
                    null,
                    item?.deeplink,
                    paramSource,
                    null,
                    cacheKey,
                    customPropertiesMap
                )
            } catch (e: Exception) {
                ErrorLogger.w(e)
            }

            // The item is fetched again because the earlier one is scoped to the try block.
            val item = items?.get(holder.getAbsoluteAdapterPosition())
            val deeplink = item?.deeplink

            // This mutates the item's own deep link in place. With a null paramSource, for
            // example, clickSource becomes recommended_student_cache while paramSource on the link
            // stays null.
            deeplink?.clickSource = ViewUtils.valueOrDefault(paramSource, "recommended_student_cache")
            deeplink?.paramSource = paramSource

            // Cards without a deep link route nothing.
            deeplink?.let {
                DeeplinkRouter.handleDeeplink(context, it)
            }

            // Runs on every tap, even when there was no deep link to route.
            callback.showErrorDialog(sourceTag, CardEventName.IMAGE_CAROUSEL_TITLE_TAG.name)
        }
    }
}
