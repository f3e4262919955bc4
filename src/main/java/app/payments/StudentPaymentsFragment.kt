/*
 * Shows one profile's fee instalments in a pull-to-refresh list and opens a bottom sheet with the
 * details of whichever instalment is tapped. The presenter is injected and attached in
 * onCreateView, fetches data keyed by the profile's userId and tab category, and calls back into
 * showPaymentData, showEmptyState, showProgress and hideProgress. A tapped instalment whose isPaid
 * flag is YES gets the paid sheet; any other gets the unpaid sheet, filled with edit, record and
 * reminder actions when presenter.isBatchSelected() is true and with pay-fee actions when it is
 * false. Every activity started for a result with a handled request code triggers a fresh fetch
 * when it returns.
 */
package app.payments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.events.WebEngageCentralizedEvents as Analytics
import app.base.BaseFragment
import co.valmera.app.utils.DateUtils2
import co.april2019.ls.R
import co.valmera.app.data.model.payments.feerecord.FeeRecord
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity
import co.valmera.app.ui.student.payfee.PayFeeActivity
import co.valmera.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity
import co.valmera.app.ui.tutor.upgradepro.UpgradeProTutorFragment
import co.valmera.app.utils.AmountUtils
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyFormatter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_student_payments.*

class StudentPaymentsFragment: BaseFragment(), PaymentsView {

    companion object {
        /**
         * Builds the fragment with its arguments: the MetaData goes in as a Parcelable and the Tab
         * as a Gson JSON string, both under BaseFragment's key names, so whatever reads the tab
         * key back must parse it as the same Tab type.
         */
        fun newInstance(data: MetaData?, tab: Tab): StudentPaymentsFragment {
            val bundle = Bundle().apply {
                putParcelable(BaseFragment.ArgKeys.dataKey(), data)
                putString(BaseFragment.ArgKeys.tabKey(), Gson().toJson(tab, Tab::class.java))
            }
            return StudentPaymentsFragment().also {
                it.arguments = bundle
            }
        }
    }

    // Set by performDIOperation; reading it before onCreateView has run throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var presenter: PaymentsPresenter<PaymentsView>

    // These view references are shared by both bottom sheets. preparePaidSheet and initUnpaidSheet
    // each reassign only the fields their own layout holds, so a bind call must run right after
    // its own sheet's init, and fields the current sheet does not assign still point into an older
    // sheet.
    private var nameView: TextView? = null
    private var viewRecordView: TextView? = null
    private var installmentView: TextView? = null
    // Both dialogs are replaced with new instances on every instalment tap rather than reused.
    private var paidSheet: BottomSheetDialog? = null
    private var unpaidSheet: BottomSheetDialog? = null
    private var editLayout: View? = null
    private var dateView: TextView? = null
    private var amountView: TextView? = null
    private var notesView: TextView? = null
    private var paymentModeView: TextView? = null
    private var payFeesView: TextView? = null
    private var receiptDateView: TextView? = null
    private var downloadReceiptView: TextView? = null
    private var recordPaymentView: TextView? = null
    private var dueDateView: TextView? = null
    private var sendReminderView: TextView? = null
    private var ezCredLayout: LinearLayout? = null
    private var adapter: PaymentDetailsAdapter? = null
    // Created in initView and used only by bindDueDetails to turn a due date into a timestamp for
    // the relative-time text.
    private var dateFormat: SimpleDateFormat? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection and attachView run before inflation, so the presenter is ready before any view
        // callback can reach it.
        performDIOperation()
        return inflater.inflate(R.layout.fragment_student_payments, container, false)
    }

    fun performDIOperation() {
        activityComponent.inject(this)
        // Pairs with detachView in onDestroyView.
        presenter.attachView(this)
    }

    override fun initView(view: View) {
        // The trailing Z is a quoted literal rather than a zone pattern, so the parser cannot read
        // a zone from the text. Setting GMT explicitly makes the parsed instant UTC instead of the
        // device's local zone.
        dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        dateFormat?.timeZone = TimeZone.getTimeZone("GMT")
        adapter = PaymentDetailsAdapter().apply {
            setInstalmentListener(object : PaymentDetailsAdapter.OnInstalmentClickListener{

                // Chooses the sheet from the instalment's state. Each branch first builds a fresh
                // sheet, so the bind step fills the views of that sheet, and then shows it.
                override fun onInstalmentClick(feeTransaction: FeeTransaction) {
                   try {
                       if (feeTransaction.isPaid == AppConstants.YesNo.YES.value){
                           preparePaidSheet()
                           bindPaidDetails(feeTransaction)
                           paidSheet?.show()
                       }else {
                           // Batch mode shows the due sheet with edit, record and reminder
                           // actions. Otherwise the same layout is bound with pay-fee actions and
                           // the batch actions hidden.
                           if (presenter.isBatchSelected()) {
                               initUnpaidSheet()
                               bindDueDetails(feeTransaction)
                               unpaidSheet?.show()
                           } else {
                               initUnpaidSheet()
                               bindUnpaidDetails(feeTransaction)
                               unpaidSheet?.show()
                           }
                       }
                   }catch (e: ParseException){
                       e.printStackTrace()
                   }
                }
            })
            setReminderListener(object: PaymentDetailsAdapter.OnReminderClickListener{
                // Request code 1234 is among the codes onActivityResult handles, so returning from
                // the listing screen refetches the payments.
                override fun onReminderClick(totalDueAmount: Int, title: String, instalments: String) {
                    startActivityForResult(PaymentsListingActivity.newIntent(requireContext(), totalDueAmount, title, instalments, metaData?.userId, tab?.tabCategory), 1234)
                }
            })
        }
        rv_payements.adapter = adapter
        rv_payements.layoutManager = LinearLayoutManager(requireContext())
        // Pull-to-refresh refetches directly. Both metaData.userId and tab.tabCategory must be
        // non-null here, or the !! throws.
        swipe_refresh_layout.setOnRefreshListener { presenter.fetchPaymentData(metaData?.userId!!, tab?.tabCategory!!) }
        // Fetches only when the view exists and nothing has been loaded yet, so running initView
        // again does not start a second request.
        if(isViewCreated && !isDataLoaded()) loadPayments()
    }

    override fun loadPayments() {
        // Starts the request before turning on the loading state; the results arrive later through
        // the PaymentsView callbacks.
        presenter.fetchPaymentData(metaData?.userId!!, tab?.tabCategory!!)
        setLoading(true)
    }

    fun trackEvent(eventName: String?) {
        metaData?.userId
    }

    fun showPaymentList() {
        // Shows the list and hides the empty view, the reverse of showEmptyState.
        empty_view?.visibility = View.GONE
        rv_payements?.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    override fun showEmptyState() {
        empty_view?.visibility = View.VISIBLE
        rv_payements?.visibility = View.GONE
        // Only batch mode offers an add-record button; the other branches show text alone and hide
        // the button.
        if (presenter.isBatchSelected()) {
            empty_view.findViewById<TextView>(R.id.empty_title_text).text = getString(R.string.no_payment_records)
            empty_view.findViewById<TextView>(R.id.empty_subtitle_text).text = getString(R.string.its_super_easy_and_convenient_manage_payments_online)
            empty_view.findViewById<TextView>(R.id.empty_button).visibility = View.VISIBLE
            empty_view.findViewById<TextView>(R.id.empty_button).text = getString(R.string.add_payment_record)
            empty_view.setOnClickListener { trackEvent("Profile_Payment_NewRecord_Click") }
            empty_view.findViewById<TextView>(R.id.empty_button).setOnClickListener {
                // Gate order: an incomplete profile only shows an error. With a complete profile,
                // a true isTrialExpired() opens FeeRecordActivity with code 991, which refetches
                // on return; otherwise the upgrade sheet is shown as a child fragment.
                if (presenter.isProfileComplete()) {
                    if (presenter.isTrialExpired())
                        startActivityForResult(Intent(activity, FeeRecordActivity::class.java), 991)
                    else {
                        val upgradeProTutorFragment = UpgradeProTutorFragment()
                        upgradeProTutorFragment.show(childFragmentManager, UpgradeProTutorFragment.TAG)
                    }
                } else
                    showErrorCode(R.string.faculty_access_error)
            }
        } else
        {
            // Premium users get a title with a blank subtitle. Others get a different title and
            // the subtitle view is hidden altogether.
            if (presenter.isPremiumUser()){
                empty_view.findViewById<TextView>(R.id.empty_title_text).text = getString(R.string.no_payment_records)
                empty_view.findViewById<TextView>(R.id.empty_subtitle_text).text = ""
                empty_view.findViewById<TextView>(R.id.empty_button).visibility = View.GONE
            }else {
                empty_view.findViewById<TextView>(R.id.empty_title_text).text = getString(R.string.you_dont_have_any_transactions_to_show)
                empty_view.findViewById<TextView>(R.id.empty_button).visibility = View.GONE
                empty_view.findViewById<TextView>(R.id.empty_subtitle_text).visibility = View.GONE
            }
        }
    }

    override fun showPaymentData(data: PaymentsResponseModel.Data.ResponseData?) {
        showPaymentList()
        // Any missing instalment list becomes an empty list, so the adapter always gets three
        // non-null lists for due, upcoming and paid, while summary may still be null.
        adapter?.updateData(data?.summary, data?.instalmentData?.dueInstalments ?: ArrayList<FeeTransaction>(0), data?.instalmentData?.upcomingInstalments ?: ArrayList<FeeTransaction>(0), data?.instalmentData?.paidInstalments ?: ArrayList<FeeTransaction>(0) )
    }

    private fun initUnpaidSheet() {
        // Each call inflates a new layout without a parent and points the shared fields at its
        // views, including the edit, reminder, pay and EMI controls that only this layout holds.
        unpaidSheet = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_unpaid_upcoming_details, null)
        nameView = view.findViewById(R.id.tv_name)
        editLayout = view.findViewById(R.id.ll_edit)
        installmentView = view.findViewById(R.id.tv_installment)
        dateView = view.findViewById(R.id.tv_date)
        amountView = view.findViewById(R.id.tv_amount)
        dueDateView = view.findViewById(R.id.tv_due_date)
        notesView = view.findViewById(R.id.tv_notes)
        recordPaymentView = view.findViewById(R.id.tv_record_payment)
        sendReminderView = view.findViewById(R.id.tv_send_reminder)
        payFeesView = view.findViewById(R.id.tv_pay_fees)
        ezCredLayout = view.findViewById(R.id.ll_pay_fees_with_ez_cred)
        unpaidSheet?.setContentView(view)
    }

    private fun preparePaidSheet(){
        // Same pattern for a paid instalment; payment mode, receipt date, download and view-record
        // exist only in this layout.
        paidSheet = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_paid_details, null)
        nameView = view.findViewById(R.id.tv_name)
        installmentView = view.findViewById(R.id.tv_installment)
        paymentModeView = view.findViewById(R.id.tv_payment_mode)
        amountView = view.findViewById(R.id.tv_amount)
        receiptDateView = view.findViewById(R.id.tv_receipt_date)
        notesView = view.findViewById(R.id.tv_notes)
        downloadReceiptView = view.findViewById(R.id.tv_download_receipt)
        viewRecordView = view.findViewById(R.id.tv_view_record)
        paidSheet?.setContentView(view)
    }

    private fun bindPaidDetails(paidFee: FeeTransaction){
        // Outside batch mode the instalment's own transaction name is the title and the label
        // shows just its number. In batch mode the student's name is the title and the label
        // combines the transaction name with the number.
        if (!presenter.isBatchSelected()){
            nameView?.text = paidFee.transactionName
            installmentView?.text = String.format(Locale.getDefault(), getString(R.string.installment_number), paidFee.instalmentNumber)
        }else {
            nameView?.text = paidFee.student.name
            installmentView?.text = String.format(Locale.getDefault(), getString(R.string.installment_name_number), paidFee.transactionName, paidFee.instalmentNumber)
        }
        paymentModeView?.text = String.format(Locale.getDefault(), getString(R.string.paid_by_paymentmode), paidFee.paymentMode)
        // The amount shown is the discounted amount passed through
        // AmountUtils.calculateAmountWithTax with this record's tax type and value. That result is
        // then formatted as currency from its string form.
        val amount = AmountUtils.calculateAmountWithTax(paidFee.discountedAmount, paidFee.taxType, paidFee.taxValue)
        amountView?.text = CurrencyFormatter.getInstance().formatCurrency(
            amount.toString()
        )
        // Receipt date is reformatted from the server's ISO-style text into DateUtils2's output
        // format.
        receiptDateView?.text = DateUtils2.convertDateFormat(
            paidFee.receiptDate,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            DateUtils2.OUTPUT_DATE_FORMAT
        )

        // TextUtils.isEmpty is true for both null and empty remarks, so either case hides the
        // notes line.
        if (!TextUtils.isEmpty(paidFee.remarks)) {
            notesView?.visibility = View.VISIBLE
            notesView?.text = String.format(Locale.getDefault(), "%s%s", getString(R.string.notes_with_colon), paidFee.remarks)
        } else {
            notesView?.visibility = View.GONE
        }
        // Logs the analytics event, starts the receipt download, and dismisses the sheet whatever
        // the download outcome was.
        downloadReceiptView?.setOnClickListener {
            val params = HashMap<String, Any>()
            Analytics.trackEvent("Profile_Course Receipt", params, requireContext())
            if (presenter.isBatchSelected()){
                downloadReceipt(paidFee)
            }else {
                downloadReceipt(paidFee)
            }
            paidSheet?.dismiss()
        }
        if(!presenter.isBatchSelected()) {
            viewRecordView?.visibility = View.GONE
        } else {
            viewRecordView?.visibility = View.VISIBLE
            viewRecordView?.setOnClickListener {
                val feeRecord = FeeRecord()
                feeRecord.id = paidFee.userFeeId
                val intent = Intent(activity, PaymentsInstallmentsActivity::class.java)
                intent.putExtra("param_fee_record", feeRecord)
                startActivityForResult(intent, 13222)
                paidSheet?.dismiss()
            }
        }
    }

    // Fills the unpaid sheet for batch mode. Every action listener closes over this instalment,
    // and each dismisses the sheet after it runs.
    private fun bindDueDetails(tabDetail: FeeTransaction) {

        nameView?.text = tabDetail.student.name
        installmentView?.text = String.format(Locale.getDefault(), getString(R.string.installment_name_number), tabDetail.transactionName, tabDetail.instalmentNumber)
        // Shows the due date relative to now at day resolution: a due date three days ahead reads
        // as about "in 3 days". A dueDate that does not match the pattern throws a ParseException,
        // which the click handler catches.
        dateView?.text = DateUtils.getRelativeTimeSpanString(dateFormat?.parse(tabDetail.dueDate)!!.time, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS)
        val amount = AmountUtils.calculateAmountWithTax(tabDetail.discountedAmount, tabDetail.taxType, tabDetail.taxValue)
        amountView?.text = CurrencyFormatter.getInstance().formatCurrency(
            amount.toString()
        )
        dueDateView?.text = DateUtils2.convertDateFormat(tabDetail.dueDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils2.OUTPUT_DATE_FORMAT)
        if (!TextUtils.isEmpty(tabDetail.remarks)) {
            notesView?.visibility = View.VISIBLE
            notesView?.text = String.format(Locale.getDefault(), "%s%s", getString(R.string.notes_with_colon), tabDetail.remarks)
        } else
            notesView?.visibility = View.GONE
        // Edit opens the instalments screen for the fee record by id; its result code 13222
        // triggers a refetch.
        editLayout?.setOnClickListener {
            val feeRecord = FeeRecord()
            feeRecord.id = tabDetail.userFeeId
            val intent = Intent(activity, PaymentsInstallmentsActivity::class.java)
            intent.putExtra("param_fee_record", feeRecord)
            startActivityForResult(intent, 13222)
            unpaidSheet?.dismiss()
        }
        recordPaymentView?.setOnClickListener {
            // Recording a payment needs the instalment to be active; inactive ones only show an
            // error. The sheet closes in both cases.
            if (tabDetail.isActive == AppConstants.YesNo.YES.value){
                startActivityForResult(Intent(activity, RecordPaymentActivity::class.java)
                    .apply {
                        putExtra("param_fee_transaction", tabDetail)
                    }, 4521)
            }else
                showErrorCode(R.string.make_instalment_active_first)
            unpaidSheet?.dismiss()
        }
        sendReminderView?.setOnClickListener {
            if (tabDetail.isActive == AppConstants.YesNo.YES.value)
                // The reminder carries the fee record id, the instalment id and the presenter's
                // current tab index. Inactive instalments get the same error as for recording.
                presenter.sendReminder(tabDetail.userFeeId, tabDetail.id, presenter.getCurrentTabIndex())
            else
                showErrorCode(R.string.make_instalment_active_first)
            unpaidSheet?.dismiss()
        }
        // Paying is not offered from the batch view.
        payFeesView?.visibility = View.GONE
    }


    // Fills the unpaid sheet outside batch mode: the batch actions are hidden and the pay actions
    // take their place.
    private fun bindUnpaidDetails(unpaidFees: FeeTransaction){

            nameView?.text = unpaidFees.transactionName
            installmentView?.text = String.format(Locale.getDefault(), getString(R.string.installment_number), unpaidFees.instalmentNumber)
            // Only the due date is shown here; the relative date appears in the batch view alone.
            dateView?.visibility = View.GONE
            val amount = AmountUtils.calculateAmountWithTax(unpaidFees.discountedAmount, unpaidFees.taxType, unpaidFees.taxValue)
            amountView?.text = CurrencyFormatter.getInstance().formatCurrency(
                amount.toString()
            )
            dueDateView?.text = DateUtils2.convertDateFormat(unpaidFees.dueDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils2.OUTPUT_DATE_FORMAT)
            if (!TextUtils.isEmpty(unpaidFees.remarks)) {
                notesView?.visibility = View.VISIBLE
                notesView?.text = String.format(Locale.getDefault(), "%s%s", getString(R.string.notes_with_colon), unpaidFees.remarks)
            } else
                notesView?.visibility = View.GONE
            editLayout?.visibility = View.GONE
            recordPaymentView?.visibility = View.GONE
            sendReminderView?.visibility = View.GONE
            payFeesView?.text = getString(R.string.pay_fees)
            // When EMI is enabled for this instalment, the main button is relabelled as paying the
            // full fees and the EMI option appears. That option dismisses first, then hands the
            // instalment id to the presenter only if it is active.
            if (unpaidFees.ezEMIActive == AppConstants.YesNo.YES.value){
                payFeesView?.text = getString(R.string.pay_full_fees)
                ezCredLayout?.visibility = View.VISIBLE
                ezCredLayout?.setOnClickListener {
                    unpaidSheet?.dismiss()
                    if (unpaidFees.isActive == AppConstants.YesNo.YES.value)
                        presenter.onItemClicked(unpaidFees.id)
                    else
                        showMessage(getString(R.string.you_can_pay_fees_active_instalments_only))
                }
            }else {
                ezCredLayout?.visibility = View.GONE
            }
            payFeesView?.visibility = View.VISIBLE
            payFeesView?.setOnClickListener {
                if (unpaidFees.isActive == AppConstants.YesNo.YES.value){
                    val intent = Intent(activity, PayFeeActivity::class.java)
                    // PayFeeActivity receives a list holding just this one transaction; code 776
                    // refetches on return.
                    intent.putParcelableArrayListExtra("PARAM_TRANSACTIONS", arrayListOf(unpaidFees))

                    startActivityForResult(intent, 776)
                }
                else
                    showErrorCode(R.string.you_can_pay_fees_active_instalments_only)
                unpaidSheet?.dismiss()
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The refetch ignores resultCode, so it also runs after a cancelled screen. Permission
        // request code 3 is not routed through here.
        if (requestCode == 776 || requestCode == 991 || requestCode == 1234
            || requestCode == 4521 || requestCode == 13222) {
            presenter.fetchPaymentData(metaData?.userId!!, tab?.tabCategory!!)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the presenter's hold on this view; performDIOperation attaches it again the
        // next time a view is created.
        presenter.detachView()
    }

    // Needs a non-empty receiptUrl. With storage write permission granted it starts
    // DownloadPaymentReceiptService, passing the URL inside a nested bundle. Without permission it
    // only requests it under code 3, so the user has to tap download again once it is granted.
    fun downloadReceipt(data: FeeTransaction) {
        if (!TextUtils.isEmpty(data.receiptUrl)) {
            if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                val intent = Intent(activity, DownloadPaymentReceiptService::class.java)
                val bundle = Bundle()
                bundle.putString("param_download_url", data.receiptUrl)
                intent.putExtra("param_bundle", bundle)
                requireActivity().startService(intent)
                setSelectedTab(R.string.receipt_being_downloaded_check_notification)
            } else {
                requestPermissionsLegacy(3, *presenter.requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            }
        } else {
            showMessage(getString(R.string.receipt_not_available_currently))
        }
    }

    override fun showProgress() {

        // Changes the refresh indicator only when it differs from the wanted state, so repeated
        // calls leave it as it is.
        if(!swipe_refresh_layout.isRefreshing)
            swipe_refresh_layout.isRefreshing = true
    }

    override fun hideProgress() {

        // Mirrors showProgress: the indicator is cleared only while it is currently showing.
        if(swipe_refresh_layout.isRefreshing)
            swipe_refresh_layout.isRefreshing = false
    }

}
