/*
 * Renders one instalment section of the payments list, choosing the section from the holder's
 * adapter position: 1 is due, 2 is upcoming and 3 is paid. bind sets the heading and number and
 * wires the view-more click. It then rebuilds the inner container with at most two inflated rows,
 * each filled by bindInstalmentItem. bindInstalmentItem uses the same position to pick the date
 * label, status text, badge colour and which date field to show. Row clicks pass the tapped
 * transaction to instalmentListener, and view-more clicks go to reminderListener. Both listeners
 * are the ones given at construction, and a null listener makes its click do nothing.
 */
package app.payments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.utils.DateUtils2
import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyFormatter
import co.valmera.app.utils.ViewUtils

class InstalmentViewHolder(itemView: View, var instalmentListener: PaymentDetailsAdapter.OnInstalmentClickListener?, var reminderListener: PaymentDetailsAdapter.OnReminderClickListener?) :
    RecyclerView.ViewHolder(itemView) {


    var order: TextView = itemView.findViewById(R.id.order)
    var sectionName: TextView = itemView.findViewById(R.id.sectionName)
    var instalmentContainer: LinearLayout = itemView.findViewById(R.id.llInstalmentContainer)
    var viewMore: TextView = itemView.findViewById(R.id.tvViewMore)


    fun bind(
        instalments: ArrayList<FeeTransaction>,
        dueInstallments: String
    ) {

        // The shown number is one-based, so adapter position 2 gives "3".
        order.text = (adapterPosition + 1).toString()



        // There is no else branch, so a position outside 1..3 leaves sectionName with the text
        // from the layout or from an earlier bind.
        when (adapterPosition) {

            1 -> {
                sectionName.text = ValmeraApplication.context.getString(R.string.due_instalments)
            }

            2 -> {
                sectionName.text = ValmeraApplication.context.getString(R.string.upcoming_instalments)
            }
            3 -> {
                sectionName.text = ValmeraApplication.context.getString(R.string.paid_instalments)
            }
        }


        // Each bind replaces the previous click listener. adapterPosition is read at click time,
        // so the event name and the reported position match where the holder sits when it is
        // tapped.
        viewMore.setOnClickListener {

            // Any position other than 1 or 2 falls to the paid event name, so position 3 gives
            // "Profile_Payment_PaidView".
            var eventName = when (adapterPosition) {
                1 -> {
                    "Profile_Payment_UnpaidView"
                }
                2 -> {
                    "Profile_Payment_UpcomingView"
                }
                else -> {
                    "Profile_Payment_PaidView"
                }
            }

            trackEvent(itemView.context, eventName = eventName)
            // The heading text and the tag given to bind (for example "due") are forwarded, so the
            // listener can tell which section asked for more.
            reminderListener?.onReminderClick(
                adapterPosition,
                sectionName.text.toString(),
                dueInstallments
            )
        }

        // Holders are recycled, so rows from a previous bind must be removed before new ones are
        // added, or they would pile up.
        if (instalmentContainer.childCount > 0)
            instalmentContainer.removeAllViews()

        // An empty list gets a single placeholder row instead of instalment rows.
        if (instalments.size == 0) {
            // Inflating with a null root ignores the layout_ attributes on the row's root element,
            // so rows take the container's default layout params.
            val instalment1View = LayoutInflater.from(itemView.context)
                .inflate(R.layout.layout_user_profile_no_installment_item, null)
            instalmentContainer.addView(instalment1View)
        }
        if (instalments.size > 0) {
            val instalment1View = LayoutInflater.from(itemView.context)
                .inflate(R.layout.layout_user_profile_installment_item, null)
            // Only the first two transactions are drawn. Each click lambda captures its own index,
            // so the first row always reports instalments[0].
            bindInstalmentItem(instalment1View, instalments[0], adapterPosition)
            instalment1View.setOnClickListener {
                instalmentListener?.onInstalmentClick(instalments[0])
            }
            instalmentContainer.addView(instalment1View)
        }
        if (instalments.size > 1) {

            val instalment2View = LayoutInflater.from(itemView.context)
                .inflate(R.layout.layout_user_profile_installment_item, null)
            bindInstalmentItem(instalment2View, instalments[1], adapterPosition)
            instalment2View.setOnClickListener {
                instalmentListener?.onInstalmentClick(instalments[1])
            }

            instalmentContainer.addView(instalment2View)

        }


        // With more than two items, for example five, two rows appear and view-more becomes
        // visible. Otherwise view-more is INVISIBLE, which, unlike GONE, keeps its space in the
        // layout.
        if (instalments.size > 2) {
            viewMore.visibility = View.VISIBLE
        } else {
            viewMore.visibility = View.INVISIBLE
        }

    }

    /**
     * Parses the timestamp with the fixed ISO-style pattern ending in a literal Z and re-emits it
     * in DateUtils2.ddMMyyyyDateFormat.
     */
    fun formatDate(context: Context, date: String): String {

        return DateUtils2.convertDateFormat(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils2.ddMMyyyyDateFormat)

    }

    /**
     * Fills one inflated row. position must be the section position (1 due, 2 upcoming, 3 paid),
     * not the row index, because it selects the label, the status badge and whether dueDate or
     * receiptDate is shown.
     */
    @SuppressLint("SetTextI18n")
    fun bindInstalmentItem(
        instalmentView: View,
        transaction: FeeTransaction,
        position: Int
    ) {

        val installmentName: TextView = instalmentView.findViewById(R.id.tv_installment_name)
        val amount: TextView = instalmentView.findViewById(R.id.tv_amount)
        val dateLabel: TextView = instalmentView.findViewById(R.id.tv_date_label)
        val amountDate: TextView = instalmentView.findViewById(R.id.tv_amount_date)
        val instalmentStatus: TextView = instalmentView.findViewById(R.id.tv_instalment_status)
        val payViaEzCred: LinearLayout =
            instalmentView.findViewById(R.id.llPayViaEzCredAvailable)
        val inactiveLabel: TextView = instalmentView.findViewById(R.id.tv_inactive_label)


        installmentName.text = transaction.transactionName

        // The discounted amount is shown, turned into a string before formatting.
        amount.text = CurrencyFormatter.getInstance().formatCurrency(
            transaction.discountedAmount.toString()
        )

        // The inactive label is hidden only when isActive equals the YES value; any other value
        // shows it.
        if (transaction.isActive == AppConstants.YesNo.YES.value) {
            inactiveLabel.visibility = View.GONE
        } else {
            inactiveLabel.visibility = View.VISIBLE
        }

        // The pay-via row appears only when ezEMIActive equals YES. Otherwise it is GONE and takes
        // no space.
        if (transaction.ezEMIActive == AppConstants.YesNo.YES.value) {
            payViaEzCred.visibility = View.VISIBLE
        } else {
            payViaEzCred.visibility = View.GONE
        }

        // For a position outside 1..3, the date label, status text and date keep their layout
        // defaults.
        when (position) {

            1 -> {
                dateLabel.text = ValmeraApplication.context.getString(R.string.due_date)
                instalmentStatus.text = ValmeraApplication.context.getString(R.string.unpaid)

                // Each section passes its own fixed colour for the status badge background.
                ViewUtils.setDrawableColor(
                    instalmentStatus.background,
                    Color.parseColor("#FF4058")
                )

                amountDate.text = formatDate(
                    itemView.context,
                    transaction.dueDate
                )
            }

            2 -> {
                dateLabel.text = ValmeraApplication.context.getString(R.string.due_date)
                instalmentStatus.text =
                    ValmeraApplication.context.getString(R.string.upcoming_caps)


                ViewUtils.setDrawableColor(
                    instalmentStatus.background,
                    Color.parseColor("#F5A623")
                )

                amountDate.text = formatDate(
                    itemView.context,
                    transaction.dueDate
                )
            }

            // Paid rows label the date as the receipt date and show receiptDate, while due and
            // upcoming rows show dueDate.
            3 -> {
                dateLabel.text =
                    ValmeraApplication.context.getString(R.string.receipt_date)
                instalmentStatus.text = ValmeraApplication.context.getString(R.string.paid_caps)

                ViewUtils.setDrawableColor(
                    instalmentStatus.background,
                    Color.parseColor("#34C176")
                )
                amountDate.text = formatDate(
                    itemView.context,
                    transaction.receiptDate
                )
            }
        }


    }

    fun trackEvent(context: Context, eventName: String) {
    }
}
