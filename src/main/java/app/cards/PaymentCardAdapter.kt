/*
 * RecyclerView adapter for payment cards that binds a heading, a subheading, two footer
 * heading/subheading pairs and up to two emblems per row. An emblem is shown only when its text is
 * non-empty, and it is then coloured from the item with a fixed fallback colour. The click
 * listener is installed once per view holder in init. It looks up the row's item at click time
 * through absoluteAdapterPosition, sends a tracking event inside a try block, and then opens the
 * item's deeplink outside that block.
 */
package app.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.WebEngageCentralizedEvents
import app.deeplink.DeeplinkRouter
import app.deeplink.ErrorLogger
import app.di.payment.toVisibility
import co.april2019.ls.R
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterItemModel
import co.valmera.app.utils.ViewUtils

/*
*
* Adapter for the payment card list
*
* Displays the payment card list in the payment card.
* Onclick of card handles `deeplink`.
* */
class PaymentCardAdapter(
    private val context : Context,
    private val items : ArrayList<ListingWithoutFilterItemModel>?,
    private val sourceScreen : String ?= null,
    private val sourceId : Int
) : RecyclerView.Adapter<PaymentCardAdapter.PaymentCardViewHolder>() {

    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: PaymentCardViewHolder, position: Int) {
        // model is null only when items is null, and in that case nothing below is rebound.
        val model = items?.get(position)

        // each emblem gets its own background drawable
        val bg1 = ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_white_outline_gray_r17, context)
        // Both drawables are created on every bind, even when the matching emblem ends up hidden.
        val bg2 = ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_white_outline_gray_r17, context)
        model?.let {item->
            holder.headingView.text = item.heading
            holder.subheadingView.text = item.subHeading
            // A missing footer sets all four footer texts to null.
            holder.heading1View.text = item.footer?.heading1
            holder.subheading1View.text = item.footer?.subHeading1
            holder.heading2View.text = item.footer?.heading2
            holder.subheading2View.text = item.footer?.subHeading2

            // A missing emblem or missing text collapses to "", so a single isEmpty test drives
            // both visibility and styling; for example, a null emblem1 gives "",
            // toVisibility(false) hides the view, and its styling is skipped.
            var emblemText1 = item.footer?.emblem1?.text ?: ""
            // Visibility is set on every bind in both directions, so a recycled holder does not
            // keep showing the previous row's emblem.
            holder.emblem1View.visibility = toVisibility(emblemText1.isNotEmpty())
            if (emblemText1.isNotEmpty()) {
                holder.emblem1View.text = emblemText1
                // The second colour argument is the fallback used when the item's colour is absent
                // or cannot be applied.
                ViewUtils.setTextColor(holder.emblem1View, item.footer?.emblem1?.color, "#F5A623")
                ViewUtils.setBackgroundWithColor(
                    bg1,
                    holder.emblem1View,
                    item.footer?.emblem1?.bgColor,
                    "#F5A623"
                )
            }

            // Same rules as emblem1, applied with its own background drawable.
            var emblemText2 = item.footer?.emblem2?.text ?: ""
            holder.emblem2View.visibility = toVisibility(emblemText2.isNotEmpty())
            if (emblemText2.isNotEmpty()) {
                holder.emblem2View.text = emblemText2
                ViewUtils.setTextColor(holder.emblem2View, item.footer?.emblem2?.color, "#F5A623")
                ViewUtils.setBackgroundWithColor(
                    bg2,
                    holder.emblem2View,
                    item.footer?.emblem2?.bgColor,
                    "#F5A623"
                )
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentCardViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_card, parent, false)
        return PaymentCardViewHolder(view)
    }

    fun setLabel(label: String?) {

    }

    /**
     * The holder is inner so that its listener can read the adapter's items, context, sourceScreen
     * and sourceId.
     */
    inner class PaymentCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headingView : TextView = itemView.findViewById(R.id.heading)
        val subheadingView : TextView = itemView.findViewById(R.id.subHeading)
        val heading1View : TextView = itemView.findViewById(R.id.heading1)
        val subheading1View : TextView = itemView.findViewById(R.id.subHeading1)
        val heading2View : TextView = itemView.findViewById(R.id.heading2)
        val subheading2View : TextView = itemView.findViewById(R.id.subHeading2)
        val emblem1View : TextView = itemView.findViewById(R.id.emblem1)
        val emblem2View : TextView = itemView.findViewById(R.id.emblem2)

        /**
         * The listener is set once per holder, and the item is resolved when the click happens, so
         * it follows whichever row is bound at that moment.
         */
        init {
            itemView.setOnClickListener {
                // Any exception from the lookup or from tracking is logged and swallowed here.
                try {
                    val item = items?.get(absoluteAdapterPosition)
                    item.let {
                        val hashMap = hashMapOf<String, Any>().apply {
                            it?.heading?.apply {
                                put("heading", this)
                            }
                            it?.subHeading?.apply {
                                put("sub_heading", this)
                            }
                        }
                        // The fixed string labels the card type, and the title argument is passed
                        // as null for these cards.
                        WebEngageCentralizedEvents.trackCardClick(
                            context,
                            absoluteAdapterPosition,
                            sourceId,
                            "payment_carousel_card",
                            null,
                            it?.deeplink,
                            null,
                            null,
                            sourceScreen,
                            hashMap
                        )
                    }
                }catch(e:Exception) {
                    ErrorLogger.logException(e)
                }
                // The item is read again outside the try block, so navigation does not depend on
                // tracking succeeding.
                val item = items?.get(absoluteAdapterPosition)
                item?.deeplink?.let { deeplink ->
                    DeeplinkRouter.handleDeeplink(context, deeplink)
                }
            }
        }
    }

}
