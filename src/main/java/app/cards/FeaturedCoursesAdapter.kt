/*
 * Binds a nullable list of featured course cards into RecyclerView rows and routes taps to
 * deeplinks. onCreateViewHolder inflates the item layout, and the holder looks up its child views
 * once. onBindViewHolder then fills those views from the card at that position, handing each of
 * the three emblem slots to bindEmblem. Click listeners are attached once per holder in its init
 * block and read the card at the holder's current adapter position when tapped, so they stay
 * correct after rebinding without being reattached.
 */
package app.cards

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.wellenia.EmblemModel
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardItemNew
import co.valmera.app.utils.ViewUtils
import app.deeplink.DeeplinkRouter
import helpers.DrawableUtils

class FeaturedCoursesAdapter(
    private val context: Context,
    private val cards: ArrayList<CarouselCardItemNew>?,
    private val cacheKey: String,
    private val sourceName: String?
) :
    RecyclerView.Adapter<FeaturedCoursesAdapter.CarouselViewHolder>() {

    /**
     * Created once from the constructor context and reused for every onCreateViewHolder call.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        // A null card list counts as empty, so no rows are created.
        return cards?.size ?: 0
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        val card = cards?.get(position)

        // A null card or heading sets empty text rather than leaving the recycled row's previous
        // heading in place.
        holder.headingText.text = card?.heading ?: ""

        ViewUtils.loadImage(holder.thumbnail, card?.imgUrl, R.drawable.course_placeholder)

        // Each block below sets its view to visible with data or GONE without it, because holders
        // are recycled and would otherwise keep the previous card's icons and labels.
        if(!card?.iconUrl.isNullOrEmpty()) {
            holder.centerThumb.visibility = View.VISIBLE
            ViewUtils.loadIcon(holder.centerThumb, card?.iconUrl)
        }
        else {
            holder.centerThumb.visibility = View.GONE
        }

        if(!card?.headingIconUrl.isNullOrEmpty()) {
            holder.titleIcon.visibility = View.VISIBLE
            ViewUtils.loadIcon(holder.titleIcon, card?.headingIconUrl)
        }
        else {
            holder.titleIcon.visibility = View.GONE
        }

        val tag = card?.tag
        // The left label shows only when both the tag and its heading are non-null; a tag with a
        // null heading hides it the same way a missing tag does.
        if (tag != null) {
            if (tag.heading != null) {
                val triangle: Drawable? = DrawableUtils.getDrawable(R.drawable.bg_left_label_triangle, context)
                // The triangle drawable is tinted with the tag's triangle colour, and the literal
                // string is handed to ViewUtils as the fallback colour.
                ViewUtils.applyBackgroundTint(triangle, holder.leftTriangle, tag.bgTriangleColor, "#FF5454" )

                holder.leftLabelContainer.visibility = View.VISIBLE
                holder.leftLabelText.text = tag.heading
                ViewUtils.setTextColorSafe(holder.leftLabelText, tag.color, "#ffffff")
                ViewUtils.setLabelBackground(holder.leftLabelText, tag.bgColor, "#FF5454")
            } else {
                holder.leftLabelContainer.visibility = View.GONE
            }
        } else {
            holder.leftLabelContainer.visibility = View.GONE
        }

        // All three emblem slots go through the same routine, and a null emblem hides its whole
        // container.
        bindEmblem(card?.emblem1, holder.label1Icon, holder.label1Text, holder.labelContainer1)
        bindEmblem(card?.emblem2, holder.label2Icon, holder.label2Text, holder.labelContainer2)
        bindEmblem(card?.emblem3, holder.label3Icon, holder.label3Text, holder.labelContainer3)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        return CarouselViewHolder(
            inflater.inflate(
                R.layout.item_featured_courses_new,
                parent,
                false
            )
        )
    }

    /**
     * Shows the container only for a non-null model, then toggles text and icon independently, so
     * an emblem can appear as text only, icon only, or an empty container when both are empty.
     */
    fun bindEmblem(model: EmblemModel?, iv: ImageView, tv: TextView, ll: LinearLayout) {
        if (model != null) {
            ll.visibility = View.VISIBLE

            if (!TextUtils.isEmpty(model.text)) {
                tv.visibility = View.VISIBLE
                tv.text = model.text
                ViewUtils.setTextColorSafe(tv, model.color, "#333333")
                // The container background is recoloured only in this text branch. A null bgColor
                // uses the literal white string, and a value parseColor rejects, such as "abc",
                // throws, is caught, and falls back to Color.WHITE.
                ViewUtils.setDrawableColor(ll.background, try { Color.parseColor(model.bgColor ?: "#FFFFFF") } catch (e: Exception) { Color.WHITE })
            } else {
                tv.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(model.icon)) {
                iv.visibility = View.VISIBLE
                // Emblem icons are loaded with no placeholder.
                ViewUtils.loadImage(iv, model.icon, null)
            } else {
                iv.visibility = View.GONE
            }
        } else {
            ll.visibility = View.GONE
        }
    }

    inner class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headingText: TextView = itemView.findViewById(R.id.tv_heading)

        val leftLabelText: TextView = itemView.findViewById(R.id.tv_left_label)

        val leftTriangle: ImageView = itemView.findViewById(R.id.iv_left_label_triangle)

        val leftLabelContainer: LinearLayout = itemView.findViewById(R.id.ll_left_label)

        val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)

        val titleIcon: ImageView = itemView.findViewById(R.id.iv_title_icon)

        var centerThumb: ImageView = itemView.findViewById(R.id.iv_center_thumb)

        val labelContainer1: LinearLayout = itemView.findViewById(R.id.ll_label_container1)

        val label1Icon: ImageView = itemView.findViewById(R.id.iv_label_1)

        val label1Text: TextView = itemView.findViewById(R.id.tv_label_1)

        val labelContainer2: LinearLayout = itemView.findViewById(R.id.ll_label_container2)

        val label2Icon: ImageView = itemView.findViewById(R.id.iv_label_2)

        val label2Text: TextView = itemView.findViewById(R.id.tv_label_2)

        val labelContainer3: LinearLayout = itemView.findViewById(R.id.ll_label_container3)

        val label3Icon: ImageView = itemView.findViewById(R.id.iv_label_3)

        val label3Text: TextView = itemView.findViewById(R.id.tv_label_3)

        init {
            itemView.setOnClickListener {
                // The position is read at tap time rather than captured at bind time, so this
                // listener, set once, follows the card the holder currently shows.
                cards?.get(absoluteAdapterPosition)?.deeplink?.let { deeplink ->
                    DeeplinkRouter.handleDeeplink(context, deeplink, null)
                }
            }

            labelContainer3.setOnClickListener(View.OnClickListener { view: View? ->
                val deeplinkModel =
                    cards?.get(absoluteAdapterPosition)?.emblem3?.deeplink
                // Only the third emblem's deeplink is stamped with a click source built from the
                // constructor's sourceName and cacheKey before routing; the item tap passes null
                // as the third argument instead.
                deeplinkModel?.clickSource =
                    ViewUtils.buildClickSource(sourceName, cacheKey)

                if (deeplinkModel != null) {
                    DeeplinkRouter.handleDeeplink(context, deeplinkModel)
                }
            })
            // A title icon tap routes the card's headingIconDeeplink, and nothing happens when
            // that deeplink is null.
            titleIcon.setOnClickListener(View.OnClickListener { view: View? ->
                val deeplinkModel =
                    cards?.get(absoluteAdapterPosition)?.headingIconDeeplink
                if (deeplinkModel != null) {
                    DeeplinkRouter.handleDeeplink(context, deeplinkModel)
                }
            })
        }
    }

    // No-op: this adapter keeps the source name passed to its constructor.
    fun setSourceName(sourceName: String?) {
    }
}
