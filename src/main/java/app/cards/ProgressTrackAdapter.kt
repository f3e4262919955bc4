/*
 * RecyclerView adapter for onboarding track rows that shows a heading and description with
 * per-item colours, an icon with a chevron fallback, and an optional coloured label. Styling runs
 * inside a try block, so a failure such as a malformed colour string passed to Color.parseColor is
 * logged instead of crashing the bind. A click opens the item's deeplink, which is looked up when
 * the click happens, and no analytics event is sent.
 */
package app.cards

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DeeplinkRouter
import app.deeplink.ErrorLogger
import co.april2019.ls.R
import co.valmera.app.data.model.wellenia.onboarding.OnboardingModel
import co.valmera.app.utils.ViewUtils
import androidx.core.content.ContextCompat as ContextResources

/*
*
* Adapter for the progress track list
*
* Displays the progress track list in the progress track card.
* Onclick of card handles `deeplink`.
* */
class ProgressTrackAdapter(
    private val context : Context,
    private val items : ArrayList<OnboardingModel.OnboardingTrack>?
) : RecyclerView.Adapter<ProgressTrackAdapter.ProgressTrackViewHolder>() {

    override fun getItemCount() = items?.size ?: 0

    /**
     * position must be within items, because items.get throws otherwise, and that lookup sits
     * outside the try block.
     */
    override fun onBindViewHolder(holder: ProgressTrackViewHolder, position: Int) {
        val item = items?.get(position)
        // The heading is set before the try block, so it stays in place even if later styling
        // throws.
        holder.headingView.text = item?.heading
        try {
            // The item's colour is used when present, and otherwise the default string, which is
            // also passed again as ViewUtils's fallback.
            ViewUtils.setTextColor(
                holder.headingView,
                item?.headingColor ?: "#DE000000",
                "#DE000000"
            )
            holder.subheadingView.text = item?.description
            ViewUtils.setTextColor(
                holder.subheadingView,
                item?.descriptionColor ?: "#99000000",
                "#99000000"
            )
            // The chevron drawable is passed as the fallback for when the icon URL is missing or
            // does not load.
            ViewUtils.loadImage(
                holder.iconView,
                item?.icon,
                ContextResources.getDrawable(holder.itemView.context, R.drawable.ic_chevron_right_black)
            )
            // Null emblem text becomes "" and takes the hidden branch, and both branches set
            // visibility so recycled rows do not keep a stale label.
            if (!TextUtils.isEmpty(item?.emblem?.text ?: "")) {
                holder.labelContainer.visibility = View.VISIBLE
                holder.labelView.text = item?.emblem?.text ?: ""
                ViewUtils.setTextColor(holder.labelView, item?.emblem?.color ?: "#DE000000", "#DE000000")
                // A missing bgColor uses "#FFFFFF", while a malformed one makes parseColor throw,
                // and that exception is caught below with the label already made visible.
                ViewUtils.setDrawableColor(holder.labelContainer.background,Color.parseColor(item?.emblem?.bgColor ?: "#FFFFFF"))
            } else {
                holder.labelContainer.visibility = View.GONE
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressTrackViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_progress_track, parent, false)
        return ProgressTrackViewHolder(view)
    }

    fun setLabel(label: String?) {

    }

    /**
     * The holder is inner so that its click listener can read the adapter's items and context.
     */
    inner class ProgressTrackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headingView : TextView = itemView.findViewById(R.id.title_heading)
        val subheadingView : TextView = itemView.findViewById(R.id.tv_title_subheading)
        val labelView : TextView = itemView.findViewById(R.id.title_label_heading)
        val labelContainer : LinearLayout = itemView.findViewById(R.id.ll_label_container_heading)
        val iconView : ImageView = itemView.findViewById(R.id.iv_right)

        /**
         * Installed once per holder, the listener resolves the item from absoluteAdapterPosition
         * at click time and does nothing when the item has no deeplink.
         */
        init {
            itemView.setOnClickListener {
                val item = items?.get(absoluteAdapterPosition)
                item?.deeplink?.let { deeplink ->
                    DeeplinkRouter.handleDeeplink(context, deeplink)
                }
            }
        }
    }

}
