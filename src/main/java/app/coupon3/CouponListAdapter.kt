/*
 * Shows coupons in a RecyclerView, one card per coupon, and reports taps back through the
 * interaction callback passed to the constructor. The list can be replaced with setCoupons or
 * extended with addCoupons. Either call redraws the whole list. Each card's text and colours come
 * from the coupon model when it is bound, and a tap on the card or on its menu icon passes that
 * same model to the callback.
 */
package app.coupon3

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingModel
import co.valmera.app.utils.ViewUtils

class CouponListAdapter(private val interaction: CouponListAdapterInteraction) :
    RecyclerView.Adapter<CouponListAdapter.CouponViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder. setCoupons replaces it with the
     * caller's own list object.
     */
    private var coupons: ArrayList<CouponListingModel> = arrayListOf()

    /**
     * Appends to the current list, so repeated calls build up later pages; a null list adds
     * nothing but still triggers a full redraw.
     */
    fun addCoupons(list: ArrayList<CouponListingModel>?) {
        list?.let { this.coupons.addAll(it) }
        notifyDataSetChanged()
    }

    fun getInteraction() = interaction

    override fun getItemCount(): Int = coupons.size

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        // The model for this row is named user, and the same object is handed to both click
        // callbacks in bind.
        val user = coupons[position]
        holder.bind(user)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.coupon_listing_item, parent, false)
        return CouponViewHolder(view)
    }

    inner class CouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(user: CouponListingModel) {
            // Views are looked up on every bind rather than cached in the holder.
            val parent = itemView.findViewById<CardView>(R.id.couponlistitem)
            val discountAmount = itemView.findViewById<TextView>(R.id.discountAmount)
            val studentType = itemView.findViewById<TextView>(R.id.studentType)
            val status = itemView.findViewById<TextView>(R.id.couponStatus)
            val title = itemView.findViewById<TextView>(R.id.couponName)
            val code = itemView.findViewById<TextView>(R.id.couponCode)
            val codeText = itemView.findViewById<TextView>(R.id.tv_couponCodeText)
            val usageHistory = itemView.findViewById<TextView>(R.id.couponUsageHistory)
            val threeDots = itemView.findViewById<ImageView>(R.id.imgThreeDots)
            val label = itemView.findViewById<LinearLayout>(R.id.llLabel)
            discountAmount.text = user.discountAmount
            studentType.text = user.couponType?.name
            // Passes black as the fallback argument for when the coupon type carries no colour.
            ViewUtils.setTextColor(studentType, user.couponType?.color, "#000000")
            status.text = user.couponStatus?.name
            // The status badge background is tinted with the status colour, or with the given
            // green when that colour is null; Color.parseColor throws on a string it cannot parse.
            ViewUtils.setTint(
                label.background,
                Color.parseColor(user.couponStatus?.color ?: "#52B062")
            )
            title.text = user.name
            codeText.text = "${user.couponCode?.label} : "
            code.text = user.couponCode?.code
            usageHistory.text = user.usageHistory
            // The menu icon and the whole card lead to different callbacks: the icon to
            // onThreeDotsClicked, the card to onUsageHistoryClicked.
            threeDots.setOnClickListener { interaction.onThreeDotsClicked(user) }
            parent.setOnClickListener { interaction.onUsageHistoryClicked(user) }

        }
    }

    /**
     * Swaps in the given list as is, so later changes the caller makes to it show up here; a null
     * list keeps the current one.
     */
    fun setCoupons(b1: ArrayList<CouponListingModel>?) {
        b1?.let { coupons = it }
        notifyDataSetChanged()
    }

    /**
     * Implemented by the host screen to act on a coupon tapped in the list.
     */
    interface CouponListAdapterInteraction {
        fun onThreeDotsClicked(user: CouponListingModel)
        fun onUsageHistoryClicked(user: CouponListingModel)
    }

}
