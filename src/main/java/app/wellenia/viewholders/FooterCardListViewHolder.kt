/*
 * Binds a card section laid out as a vertical list of recent cards with an optional footer link
 * under it. bindCard fills the heading, the top call to action and the background, then showFooter
 * decides whether the divider and footer text appear, and finally a fresh RecentCardsAdapter is
 * attached. The footer views are looked up in init, and every access to them goes through safe
 * calls, so a layout without them only skips those steps.
 */
package app.wellenia.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView
import app.cards.RecentCardsAdapter
import app.deeplink.DeeplinkRouter
import app.deeplink.ErrorLogger
import app.di.payment.hideView
import app.di.payment.isNotEmpty
import app.di.payment.makeVisible
import app.wellenia.DynamicCardViewHolder
import app.wellenia.WelleNiaNavigator
import co.april2019.ls.R
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel
import co.valmera.app.utils.ViewUtils

class FooterCardListViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    var adapterCallback: WelleNiaNavigator
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    var dividerLine: View? = null
    var footerText: TextView? = null

    override fun bindCard(option: WelleNiaModel) {
        val model = option.data?.data as? DynamicCardCommonDataModel
        bindHeading(model?.heading, model?.headingColor)
        bindCta(model?.viewAll, model?.heading)
        showFooter(model?.viewAllBottom)
        rootConstraint?.let { root ->
            ViewUtils.setBackgroundColorOrDefault(
                view = root,
                bgHex = model?.bgColor,
                defaultColor = ViewUtils.getColorCompat(context, com.otpless.R.color.white)
            )
        }
        val adapter = RecentCardsAdapter(context, model?.cards, adapterCallback)
        adapter.setClickSource(model?.heading)
        recyclerView?.adapter = adapter
    }

    /**
     * Shows the divider and footer text only when the footer CTA's text passes isNotEmpty.
     * Otherwise both are hidden, which matters for recycled holders that showed a footer before.
     */
    fun showFooter(footerViewAll: CTAModel?) {
        if (footerViewAll?.text.isNotEmpty()) {
            footerViewAll?.run {
                dividerLine?.makeVisible()

                footerText?.makeVisible()
                footerText?.text = text
                footerText?.setOnClickListener { onFooterViewAllClicked(footerViewAll, this@FooterCardListViewHolder, it) }

                // Text color and background tint are applied only when their strings pass
                // isNotEmpty, so otherwise the footer text keeps whatever color and background it
                // had.
                footerText?.let { viewAllText ->
                    if (footerViewAll.color.isNotEmpty()) {
                        ViewUtils.setTextColorOrDefault(
                            view = viewAllText,
                            colorString = footerViewAll.color,
                            defaultColor = ViewUtils.getColorCompat(context, R.color.colorPrimary)
                        )
                    }
                    if (footerViewAll.bgColor.isNotEmpty()) {
                        val ll = ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_primary_r8, context)
                        ViewUtils.setBackgroundTintOrDefault(
                            drawable = ll,
                            view = viewAllText,
                            colorString = footerViewAll.bgColor,
                            defaultColor = ViewUtils.getColorCompat(context, R.color.colorPrimary)
                        )
                    }
                }
            }
        } else {
            dividerLine?.hideView()
            footerText?.hideView()
        }
    }

    companion object {
        /**
         * Opens the footer's deeplink with the holder's context and no event. Nothing happens when
         * deeplink is null.
         */
        private fun onFooterViewAllClicked(footerViewAll: CTAModel, holder: FooterCardListViewHolder, view: View) {
            footerViewAll.deeplink?.let { DeeplinkRouter.handleDeeplink(holder.context, it, event = null) }
        }

    }

    /**
     * This block must stay below the declarations of dividerLine and footerText. Kotlin runs
     * initializers in source order, so if it were placed above them, their null initializers would
     * erase the lookups.
     */
    init {
        dividerLine = itemView.findViewById(R.id.vw_line)
        footerText = itemView.findViewById(R.id.tv_footer)

        recyclerView?.layoutManager = createVerticalLayoutManager(mContext)
    }
}
