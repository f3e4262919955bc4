/*
 * Shows courses as cards in a RecyclerView and sends each tap to the CourseClickListener given at
 * construction. The adapter keeps the caller's list itself, not a copy. addCourses and
 * clearCourses change that shared list and then redraw every row. Each bind sets the card's title,
 * thumbnail, purchase label, coupon emblem, price and discount styling, and tag strip from one
 * CourseBaseModel. Because holders are recycled, every styling property that one branch changes is
 * set again by the other.
 */
package app.courses.online

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DynamicCardRecentlyAddedCourseNewBinding
import app.cards.CourseTagsAdapter
import app.di.payment.isNotEmpty
import app.di.payment.isYesInt
import app.di.payment.toVisibility
import app.utils.ResourceUtils
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyFormatter
import co.valmera.app.utils.ViewUtils
import com.otpless.R
import kotlin.math.roundToInt

/**
 * Lint is silenced because addCourses and clearCourses redraw the whole list with
 * notifyDataSetChanged instead of notifying ranges.
 */
@SuppressLint("NotifyDataSetChanged")
class CourseListAdapter(
    var context: Context,
    courseList: ArrayList<CourseBaseModel>,
    private var clickListener: CourseClickListener
) : RecyclerView.Adapter<CourseListAdapter.CourseViewHolder>() {

    /**
     * Points at the caller's ArrayList, so additions and clears here are visible to whoever passed
     * it in. It is nullable, but only the non-null constructor argument ever sets it.
     */
    private var courses: ArrayList<CourseBaseModel>? = courseList

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return courses?.size ?: 0
    }

    /**
     * A null list is ignored. Otherwise items are appended after the existing ones, so paged
     * results accumulate until clearCourses is called.
     */
    fun addCourses(list: ArrayList<CourseBaseModel>?){
        if (list == null) return
        courses?.addAll(list)
        notifyDataSetChanged()
    }

    fun clearCourses(){
        courses?.clear()
        notifyDataSetChanged()
    }

    fun getCourses() = courses

    fun setShowEmptyState(isShow: Boolean) {

    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        courses?.get(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CourseViewHolder {
        val itemBinding = DynamicCardRecentlyAddedCourseNewBinding.inflate(inflater, parent, false)
        return CourseViewHolder(itemBinding)
    }

    /**
     * Inner so the holder can read the adapter's current courses, clickListener and context.
     */
    inner class CourseViewHolder internal constructor(val binding: DynamicCardRecentlyAddedCourseNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The click handler is attached once per holder. It looks up the course at the holder's
         * position when the tap happens, so it stays correct after the holder is rebound to
         * another row.
         */
        init {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
            itemView.setOnClickListener {
                courses?.get(absoluteAdapterPosition)?.let { course ->
                    clickListener.onCourseClick(course)
                }
            }
        }

        /**
         * The purchase label shows when either isYesInt check passes. An unpaid instalment wins
         * the label text: with isPurchased not yes and unpaidInstallment yes, the card reads "pay
         * instalment" and hides the price block.
         */
        fun bind(course: CourseBaseModel?) {
            binding.tvCourseTitle.text = course?.name
            ViewUtils.loadImageWithCorners(
                binding.ivCourseImage,
                course?.thumbnail,
                ContextCompat.getDrawable(
                    itemView.context,
                    co.april2019.ls.R.drawable.ic_default_placeholder_course
                ),
                4f
            )
            binding.tvContinueLearning.visibility =
                (course?.isPurchased.isYesInt() || course?.unpaidInstallment.isYesInt()).toVisibility()
            binding.tvContinueLearning.text =
                if (course?.unpaidInstallment.isYesInt()) itemView.context.getString(co.april2019.ls.R.string.pay_instalment)
                else itemView.context.getString(co.april2019.ls.R.string.continue_learning)
            // The price block is shown exactly when the purchase label is hidden, so a card never
            // shows both.
            binding.llPriceInfo.visibility =
                (binding.tvContinueLearning.visibility != View.VISIBLE).toVisibility()

            // The emblem's text, icon, text colour and tinted background are set only when a
            // coupon emblem exists. Otherwise the whole row is hidden.
            binding.llCouponDiscount.visibility = (course?.couponTagEmblem != null).toVisibility()
            course?.couponTagEmblem?.let {
                binding.tvCouponDiscount.text = it.text
                binding.ivCouponIcon.visibility = it.icon?.isNotEmpty().toVisibility()
                ViewUtils.loadImage(
                    binding.ivCouponIcon,
                    it.icon,
                    co.april2019.ls.R.drawable.ic_list
                )
                ViewUtils.setTextColorOrDefault(
                    binding.tvCouponDiscount,
                    it.color,
                    ViewUtils.getColorCompat(context, R.color.white)
                )
                ViewUtils.setTintedBackground(
                    ResourceUtils.getDrawableCompat(co.april2019.ls.R.drawable.shape_rectangle_filled_orange_r2, context),
                    binding.llCouponDiscount,
                    it.bgColor, ViewUtils.getColorCompat(context, co.april2019.ls.R.color.color_FC7C49)
                )
            }

            // The price is rounded to a whole number before formatting, so 999.6 is shown as 1000.
            binding.tvPrice.text = String.format(
                "%s",
                CurrencyFormatter.getInstance().formatPrice(course?.price?.roundToInt().toString(), 0)
            )

            // A zero discount shows only the full price: larger, bold and dark. Any other discount
            // shows the full price small, grey and struck through, next to the discounted price
            // and the percent.
            if (course?.discount == 0f) {
                binding.tvDiscPrice.visibility = View.GONE
                binding.tvDiscount.visibility = View.GONE
                binding.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                binding.tvPrice.setTypeface(
                    binding.tvPrice.typeface,
                    Typeface.BOLD
                )
                binding.tvPrice.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        co.april2019.ls.R.color.color_3C4852
                    )
                )
                // Setting the strike-through flag and then clearing it leaves it off. This removes
                // strike-through left on a recycled holder by the discounted branch.
                binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvPrice.paintFlags =
                    binding.tvPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            } else {
                binding.tvDiscPrice.visibility = View.VISIBLE
                binding.tvDiscount.visibility = View.VISIBLE
                binding.tvPrice.setTypeface(
                    binding.tvPrice.typeface,
                    Typeface.NORMAL
                )
                binding.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding.tvPrice.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        co.april2019.ls.R.color.color_7A8B94
                    )
                )
                binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            // The discount is an absolute amount taken off the price. For example, a price of 999
            // with a discount of 200 shows 799.
            binding.tvDiscPrice.text = String.format(
                "%s",
                CurrencyFormatter.getInstance().formatPrice((course?.price?.minus(course.discount))?.roundToInt().toString(), 0)
            )

            // The percent is discount / price * 100, rounded, so 200 / 999 gives "20" before the
            // percent-off string. 0 / 0 yields NaN and is shown as 0.
            binding.tvDiscount.text = String.format(
                "%s%s",
                (course?.discount?.div(course.price))?.times(100)?.let { if (it.isNaN()) 0 else it.roundToInt() }
                    .toString(),
                adapter().context?.getString(co.april2019.ls.R.string.percent_off)
            )

            // A new horizontal layout manager and CourseTagsAdapter are created on each bind, but
            // only when the course has at least one tag.
            course?.courseTags?.let {
                if (it.size > 0) {
                    binding.rvTags.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    binding.rvTags.adapter = CourseTagsAdapter(it, AppConstants.CardEventName.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.value)
                }
            }
        }

        /**
         * Gives the holder its enclosing adapter, used to reach the adapter's context.
         */
        private fun adapter() = this@CourseListAdapter

    }
}
