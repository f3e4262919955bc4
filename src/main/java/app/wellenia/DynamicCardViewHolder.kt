/*
 * Serves as the base view holder for dynamic feed cards. The constructor looks up a large set of
 * optional child views by id, so a card layout only needs the ones it contains and the rest stay
 * null. Subclasses implement bindCard to fill views from a WelleNiaModel. They call the shared
 * helpers here for the heading, description, title and CTAs, for dot indicator visibility and for
 * layout managers. Helpers that touch views use safe calls, so a helper called on a layout without
 * its view does nothing. CTA taps go to DeeplinkRouter, and the header see-all tap also reports an
 * analytics event.
 */
package app.wellenia

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import app.analytics.events.WebEngageCentralizedEvents
import app.deeplink.DeeplinkRouter
import app.deeplink.ErrorLogger
import app.di.payment.isNotEmpty
import app.di.payment.toVisibility
import co.april2019.ls.R
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.ui.custom.HeightWrappingViewPager
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ViewUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout

abstract class DynamicCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : RecyclerView.ViewHolder(itemView) {

    // Views
    var emblemOneText: AppCompatTextView? = itemView.findViewById(R.id.emblemOneText)
    var emblemTwoText: AppCompatTextView? = itemView.findViewById(R.id.emblemTwoText)
    /**
     * Kept from the constructor and used for colour lookup and deeplink routing, while the
     * analytics call reads itemView.context instead.
     */
    val context: Context = mContext
    var subheading: AppCompatTextView? = itemView.findViewById(R.id.tv_subheading)
    /**
     * Unlike the other views this one is not looked up from the layout, so it stays null until a
     * subclass assigns it.
     */
    var ratingBar: AppCompatRatingBar? = null
    var emblemLayout: LinearLayout? = itemView.findViewById(R.id.ll_emblem)
    var emblemText: AppCompatTextView? = itemView.findViewById(R.id.tv_emblem)
    var image: ImageView? = itemView.findViewById(com.draw.vj.R.id.image)
    var bgImage: ImageView? = itemView.findViewById(R.id.bgimage)
    var emblemOneIcon: ImageView? = itemView.findViewById(R.id.emblemOneIcon)
    var emblemTwoIcon: ImageView? = itemView.findViewById(R.id.emblemTwoIcon)
    var heading: AppCompatTextView? = itemView.findViewById(R.id.tv_heading)
    var headingOne: AppCompatTextView? = itemView.findViewById(R.id.tv_heading_one)
    /**
     * Starts as INVALID from AppConstants.YesNo, and nothing in this class changes it, so only
     * subclasses update it.
     */
    var status: Int = AppConstants.YesNo.INVALID.value

    var seeAllLayout: LinearLayout? = itemView.findViewById(R.id.ll_see_all)
    var seeAllText: android.widget.TextView? = itemView.findViewById(R.id.tv_see_all)
    var seeAllIcon: ImageView? = itemView.findViewById(R.id.iv_see_all)
    var headingIcon: ImageView? = itemView.findViewById(R.id.ivHeadingIcon)
    var viewPager: ViewPager? = itemView.findViewById(R.id.viewPager)
    var mediaImage: ImageView? = itemView.findViewById(R.id.img_media)
    var videoIcon: ImageView? = itemView.findViewById(R.id.videoIcon)
    var feedbackInput: EditText? = itemView.findViewById(R.id.edit_feedback_input)
    var submitFeedback: TextView? = itemView.findViewById(R.id.tv_submit_feedback)
    var cta: TextView? = itemView.findViewById(R.id.cta)
    var ctaIcon: AppCompatImageView? = itemView.findViewById(R.id.iv_cta)
    var ctaLayout: LinearLayoutCompat? = itemView.findViewById(R.id.ll_cta)
    var backgroundImage: ImageView? = itemView.findViewById(R.id.img_background)
    var content: View? = itemView.findViewById(com.draw.vj.R.id.content)
    var shimmerContainer: ShimmerFrameLayout? = itemView.findViewById(R.id.shimmer_view_container)
    var recyclerView: RecyclerView? = itemView.findViewById(R.id.recyclerView)
    var adjustableViewPager: HeightWrappingViewPager? = itemView.findViewById(R.id.adjustable_view_pager)
    var dotsLayout: TabLayout? = itemView.findViewById(R.id.dotsLayout)
    var dotsLayoutBold: TabLayout? = itemView.findViewById(R.id.dots_layout_bold)
    var dotsLayoutNew: TabLayout? = itemView.findViewById(R.id.dots_layout_new)
    var title: TextView? = itemView.findViewById(butterknife.R.id.title)
    var viewAll: TextView? = itemView.findViewById(R.id.viewAll)
    var description: TextView? = itemView.findViewById(R.id.description)
    var emblemIcon: ImageView? = itemView.findViewById(R.id.img_emblem_icon)
    var leftArrow: ImageView? = itemView.findViewById(R.id.tv_left_arrow)
    var rightArrow: ImageView? = itemView.findViewById(R.id.tv_right_arrow)
    var facultyNotAddedText: TextView? = itemView.findViewById(R.id.faculty_not_added_tv)
    var backgroundLayout: android.widget.ImageView? = itemView.findViewById(R.id.cl_background)
    var rootConstraint: ConstraintLayout? = itemView.findViewById(R.id.cl_root)
    var rootLayout: LinearLayout? = itemView.findViewById(R.id.ll_root)
    var rightArrowIcon: ImageView? = itemView.findViewById(R.id.iv_right_arrow)
    var emptyCard: CardView? = itemView.findViewById(R.id.cv_empty_card)
    var subShimmer: ShimmerFrameLayout? = itemView.findViewById(R.id.sub_shimmer_view)

    /**
     * Subclasses fill their views from the model here. Holders are reused, and some helpers below
     * leave earlier state in place on empty input, so each bind should set every view it relies
     * on.
     */
    abstract fun bindCard(welleNiaModel: co.valmera.app.data.model.wellenia.cards.WelleNiaModel)

    // Dynamic layout utilities
    fun updateBoldDotsVisibility(itemCount: Int) {
        // Shows the bold indicator only when there is more than one page: an itemCount of 0 or 1
        // gives false, 2 gives true, and toVisibility converts the result.
        dotsLayoutBold?.visibility = (itemCount > 1).toVisibility()
    }

    fun updateNewDotsVisibility(itemCount: Int) {
        dotsLayoutNew?.visibility = (itemCount > 1).toVisibility()
    }

    /**
     * Same rule as the two helpers above, but with explicit constants: more than one item makes
     * the dots VISIBLE, otherwise GONE so they take no space.
     */
    fun updateDotsVisibility(itemCount: Int) {
        if (itemCount > 1) {
            dotsLayout?.visibility = View.VISIBLE
        } else {
            dotsLayout?.visibility = View.GONE
        }
    }


    fun createVerticalLayoutManager(mContext : Context) = LinearLayoutManager(mContext).apply {
        orientation = LinearLayoutManager.VERTICAL
    }

    fun createHorizontalLayoutManager(mContext : Context) = LinearLayoutManager(mContext).apply {
        orientation = LinearLayoutManager.HORIZONTAL
    }

    /**
     * Vertical staggered grid with spanCount columns, so a value of 2 gives two columns whose
     * items can differ in height.
     */
    fun createStaggeredLayoutManager(mContext : Context,spanCount: Int) =
        StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)

    /**
     * Horizontal scrolling grid, where the span count of 2 means two rows rather than two columns.
     */
    fun createHorizontalStaggeredLayoutManager(): RecyclerView.LayoutManager =
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)

    fun bindDescription(
        desc: String?,
        color: String?
    ) {
        // Visibility follows desc being non-empty, but the text is set regardless, so a null desc
        // clears what was shown before.
        description?.visibility = desc.isNotEmpty().toVisibility()
        description?.text = desc
        description?.

       let {
            // An empty colour string skips setTextColor, leaving whatever colour the view already
            // had, possibly from an earlier bind of this reused holder. colorSecondaryText is
            // passed to ViewUtils as the default colour.
            if (color.isNotEmpty())
                ViewUtils.setTextColor(it, color, ViewUtils.getColor(context, R.color.colorSecondaryText))
        }
    }

    fun bindHeading(
        feedHeadingText: String?,
        headingColor: String?
    ) {
        heading?.visibility = feedHeadingText.isNotEmpty().toVisibility()
        heading?.text = feedHeadingText

        heading?.
        let {
            // Same colour rule as bindDescription, with colorPrimaryText passed as the default.
            if (headingColor.isNotEmpty())
                ViewUtils.setTextColor(it, headingColor, ViewUtils.getColor(context, R.color.colorPrimaryText))
        }
    }


    fun bindTitle(titleText: String?) {
        // Text is only written when non-empty, so hiding the view leaves the previous text in
        // place but GONE.
        if (!titleText.isNullOrEmpty()) {
            title?.text = titleText
            title?.visibility = View.VISIBLE
        } else {
            title?.visibility = View.GONE
        }
    }

    /**
     * A null CTA hides the link. Otherwise the tap goes through openDeeplink, which sends no
     * analytics event.
     */
    fun bindViewAll(viewAllCta: CTAModel?) {
        if (viewAllCta != null) {
            viewAll?.text = viewAllCta.text
            viewAll?.visibility = View.VISIBLE
            viewAll?.setOnClickListener { openDeeplink(viewAllCta) }
        } else {
            viewAll?.visibility = View.GONE
        }
    }
    /* binds the header's "see all" CTA; the heading, when given, is sent along
    * with the click event */
    fun bindCta(cta: CTAModel?, heading : String? = null) {
        if (cta != null) {
            seeAllText?.text = cta.text
            // The layout is shown for any non-null CTA, even when both text and icon are empty, so
            // a tappable area can remain with nothing drawn in it.
            seeAllLayout?.visibility = View.VISIBLE
            seeAllText?.visibility = cta.text.isNotEmpty().toVisibility()

            if (cta.color.isNotEmpty()) {
                seeAllText?.let {
                    ViewUtils.setTextColor(it, cta.color, ViewUtils.getColor(context, R.color.colorPrimary))
                }
            }

            // The icon is hidden when its URL is empty. Otherwise it is loaded with the arrow
            // drawable passed as the default image.
            seeAllIcon?.visibility = cta.icon.isNotEmpty().toVisibility()

            if (cta.icon.isNotEmpty()) {
                seeAllIcon?.let {
                    ViewUtils.loadImage(it, cta.icon, R.drawable.ic_baseline_arrow_forward_24)
                }
            }

            // The listener captures this cta. With a null deeplink a tap does nothing and no event
            // is sent.
            seeAllLayout?.setOnClickListener {
                val deeplink = cta.deeplink
                if (deeplink != null) {

                    // Navigation runs before tracking, so an analytics failure cannot stop it.
                    context.let { ctx ->
                        DeeplinkRouter.handleDeeplink(ctx, deeplink, null)
                    }

                    //fire analytics
                    try {
                        // Building and sending the event sit in a try, so any exception is logged
                        // through ErrorLogger and swallowed instead of reaching the click handler.
                        var map:HashMap<String,Any> = HashMap()
                        heading?.let{
                            map["heading"] = it
                        }
                        // absoluteAdapterPosition is read at tap time, not at bind time, so it
                        // reflects moves made since binding. -1 fills the second index argument.
                        WebEngageCentralizedEvents.trackCardClick(
                            itemView.context,
                            absoluteAdapterPosition,
                            -1,
                            "cards_generic_see_all_click",
                            null,
                            deeplink,
                            null,
                            null,
                            null,
                            map)

                    }
                    catch (e : Exception) { ErrorLogger.logException(e)}
                }
            }
        } else {
            // Only the container is hidden, and the text and icon inside keep their last state.
            seeAllLayout?.visibility = View.GONE
        }
    }

    /**
     * Used by bindViewAll. A null deeplink is silently ignored.
     */
    private fun openDeeplink(cta: CTAModel) {
        val deeplink = cta.deeplink
        if (deeplink != null) {
            context.let { ctx ->
                DeeplinkRouter.handleDeeplink(ctx, deeplink, null)
            }
        }
    }
}
