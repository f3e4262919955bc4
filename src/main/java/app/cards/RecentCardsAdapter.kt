/*
 * Binds a nullable list of recently added course cards into rows backed by a generated view
 * binding, and each holder's bindCard fills its row. Emblems 1, 3, 4 and 5 each drive one view: a
 * coupon badge, a discounted price, a price with optional strike-through, and a discount label.
 * Each of these views is hidden when its emblem is null. A row tap first reports to the
 * WelleNiaNavigator callback with the resolved click source, then routes the card's deeplink.
 * setClickSource can be called at any time, because resolveClickSource reads the stored value on
 * each tap.
 */
package app.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DynamicCardRecentlyAddedCourseNewBinding
import extensions.isNotEmpty
import extensions.isYesInt
import extensions.toInvisibleVisibility
import extensions.toVisibility
import co.april2019.ls.R
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ViewUtils
import app.deeplink.DeeplinkRouter
import helpers.DrawableUtils
import app.deeplink.TextStrikeHelper
import app.wellenia.WelleNiaNavigator
import androidx.core.content.ContextCompat

class RecentCardsAdapter(
    private val context: Context,
    private val cards: ArrayList<CardResponseModel>?,
    private val callback: WelleNiaNavigator
) :
    RecyclerView.Adapter<RecentCardsAdapter.CardViewHolder>() {

    /**
     * Optional click source reported on taps; it stays null until setClickSource is called.
     */
    private var clickSource: String? = null

    override fun getItemCount(): Int {
        return cards?.size ?: 0
    }

    /**
     * Returns the stored click source when it is non-empty, otherwise the recently added card
     * event's enum name. For example, null and "" both give that name, while "home" is returned
     * unchanged.
     */
    fun resolveClickSource(): String {
        return when {
            !clickSource.isNullOrEmpty() -> clickSource!!
            else -> AppConstants.CardEventName.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.name
        }
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = cards?.get(position)
        holder.bindCard(card)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding =
            DynamicCardRecentlyAddedCourseNewBinding.inflate(LayoutInflater.from(context),
                parent, false)
        return CardViewHolder(binding)
    }

    fun setClickSource(clickSource: String?) {
        this.clickSource = clickSource
    }

    inner class CardViewHolder(val binding: DynamicCardRecentlyAddedCourseNewBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        init {
            // The position is looked up when tapped, so this listener, set once in init, follows
            // rebinding.
            itemView.setOnClickListener {
                // The navigator is called before the deeplink is routed, and it is called even
                // when the card has no deeplink.
                callback.showErrorDialog(resolveClickSource(), AppConstants.CardEventName.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.name)

                cards?.get(absoluteAdapterPosition)?.deeplink?.let { deeplink ->
                    DeeplinkRouter.handleDeeplink(context, deeplink, null)
                }
            }
        }

        fun bindCard(model: CardResponseModel?) {
            // Every view is set on each bind, either shown or hidden, because holders are recycled
            // across cards.
            binding.tvCourseTitle.text = model?.heading

            ViewUtils.loadRoundedImage(
                binding.ivCourseImage,
                model?.imageUrl,
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.course_placeholder
                ),
                4f
            )

            // The coupon container's visibility depends only on emblem1 being present; inside it,
            // the icon is toggled separately by whether emblem1 has an icon.
            binding.llCouponDiscount.visibility = (model?.emblem1 != null).toVisibility()

            model?.emblem1?.let { embottom1 ->
                binding.tvCouponDiscount.text = embottom1.text

                binding.ivCouponIcon.visibility =
                    embottom1.icon?.isNotEmpty().toVisibility()
                ViewUtils.loadImage(binding.ivCouponIcon, embottom1.icon, R.drawable.ic_list)

                ViewUtils.setTextColorSafe(
                    binding.tvCouponDiscount,
                    embottom1.color,
                    ViewUtils.getColorRes(context, com.otpless.R.color.white)
                )

                // A fresh shape drawable is tinted with emblem1's bgColor, with a resource colour
                // as fallback, and passed together with the coupon container.
                ViewUtils.applyBackgroundTint(
                    DrawableUtils.getShapeDrawable(
                        R.drawable.shape_rectangle_filled_orange_r2,
                        context
                    ),
                    binding.llCouponDiscount,
                    embottom1.bgColor,
                    ViewUtils.getColorRes(context, R.color.color_FC7C49)
                )
            }

            binding.tvDiscPrice.visibility = (model?.emblem3 != null).toVisibility()

            model?.emblem3?.let { embottom3 ->
                binding.tvDiscPrice.text = embottom3.text

                ViewUtils.setTextColorSafe(
                    binding.tvDiscPrice,
                    embottom3.color,
                    ViewUtils.getColorRes(context, R.color.colorPrimaryText)
                )
            }

            binding.tvPrice.visibility = (model?.emblem4 != null).toVisibility()

            model?.emblem4?.let { embottom4 ->
                binding.tvPrice.text = embottom4.text

                // isYesInt turns isTextStrike into the boolean that decides whether the price gets
                // a strike-through.
                TextStrikeHelper.applyTextStrike(isYesInt(embottom4.isTextStrike), binding.tvPrice)

                ViewUtils.setTextColorSafe(
                    binding.tvPrice,
                    embottom4.color,
                    ViewUtils.getColorRes(context, R.color.colorSecondaryText)
                )
            }

            binding.tvDiscount.visibility = (model?.emblem5 != null).toVisibility()

            model?.emblem5?.let { embottom5 ->
                binding.tvDiscount.text = embottom5.text

                ViewUtils.setTextColorSafe(
                    binding.tvDiscount,
                    embottom5.color,
                    ViewUtils.getColorRes(context, R.color.colorSecondaryText)
                )

                // Unlike emblem1, the discount label is tinted only when bgColor is non-empty;
                // otherwise its current background is left as it is.
                if (embottom5.bgColor.isNotEmpty()) {
                    ViewUtils.applyBackgroundTint(
                        DrawableUtils.getShapeDrawable(
                            R.drawable.shape_rectangle_filled_mild_green_r2,
                            context
                        ), binding.tvDiscount, embottom5.bgColor, ViewUtils.getColorRes(
                            context,
                            R.color.color_6FBA00
                        )
                    )
                }
            }

            // The tags adapter is cleared first, so a recycled row whose new card has no tags
            // shows none. The horizontal layout manager and a new adapter are created only when
            // the tags list is non-empty.
            binding.rvTags.adapter = null
            model?.tagsArray?.let { tagsList ->
                if (tagsList.size > 0) {
                    binding.rvTags.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    binding.rvTags.adapter =
                        Resource(
                            model.tagsArray,
                            AppConstants.CardEventName.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.value
                        )
                }
            }

            // The condition is false only for the last row, for example position 4 when there are
            // 5 cards. If cards is null, the comparison is against null and is always true.
            // toInvisibleVisibility maps the result to a visibility.
            binding.viewBottomDivider.visibility =
                (absoluteAdapterPosition != cards?.size?.minus(1)).toInvisibleVisibility()
        }
    }

}
