/*
 * Lets the user buy SMS, email or live-hour units, price them with tax and an optional coin
 * discount, and pay. onCreate registers the LiveData observers, reads the tab setup from intent
 * extras, then setupTabs asks the view model for the header counts and the selected type's
 * details. Each details response rebuilds the form through setupDetails. The quick-add buttons and
 * the coin checkbox then recompute the price through updateSmsTotals or updateLiveTotals, which
 * write their figures into view model fields. The pay button hands those figures to startPayment,
 * which either submits at once or goes through the payment screen and submits from its result.
 */
package co.valmera.app.ui.tutor.commonrecharge

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.CommonRechargeBinding
import co.valmera.app.R
import co.valmera.app.data.model.credit.HeaderData
import co.valmera.app.data.model.credit.RechargeHeaderData
import co.valmera.app.data.model.liveClasses.FetchLiveStreamData
import co.valmera.app.data.model.sms.SmsDetailsModel
import co.valmera.app.data.model.tabs.StudyMaterialTabModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity
import co.valmera.app.utils.CurrencyFormatter
import co.valmera.app.utils.ViewUtils
import com.google.gson.Gson
import app.deeplink.DeeplinkRouter
import extensions.isNotEmpty
import extensions.toVisibility
import java.util.Locale
import app.di.base.RechargeViewModel

/**
 * The view model fields pendingType, emailAmount, liveAmount, smsAmount, creditsUsed, planId and
 * validityDays carry state between the listeners, the totals methods and the payment result.
 */
class CommonRechargeActivity : BaseActivity() {

    /**
     * Assigned in onCreate right after binding. Every other method here reads it, so none may run
     * before onCreate.
     */
    lateinit var viewModel: RechargeViewModel
    lateinit var binding: CommonRechargeBinding

    companion object

    /**
     * Rounds half-up to two places by formatting and parsing back. For example, 2.499f formats as
     * "2.50" and returns 2.5f. The result is still a Float, so later sums can pick up binary noise
     * again.
     */
    fun roundToTwoDecimals(value: Float): Float {
        // A fixed locale keeps the decimal point parseable by toFloat()
        val formatted = String.format(Locale.US, "%.2f", value)
        return formatted.toFloat()
    }

    /**
     * Fills a tab's counter label from the header counts. "sms" uses smsCount and "email" uses
     * emailCount. Every other type, including "live" and null, falls through to liveCreditCount.
     */
    fun setLeftText(data: HeaderData?, activity: CommonRechargeActivity, view: TextView, type: String?) {
        val isTypeSms = type == "sms"
        view.text = activity.getString(R.string.left_text_template,
            if (isTypeSms) {
                data?.smsCount.toString()
            } else {
                if (type == "email") data?.emailCount.toString() else data?.liveCreditCount.toString()
            }
        )

    }

    @SuppressLint("SetTextI18n")
    fun setupDetails(type: String?, smsData: SmsDetailsModel.SmsDetailsData?, liveData: FetchLiveStreamData?) {
        resetFields()
        // Clearing zeroes emailAmount, the coin count to redeem, so the next totals pass computes
        // no coin discount from it.
        binding.clearText.setOnClickListener {
            binding.unitsText.setText("")
            binding.availableCredits.setText("")
            viewModel.emailAmount = 0
            if (type == "live") {
                // 🟡 Live Type
                updateLiveTotals(liveData)
            } else {
                // 🔵 SMS Type
                updateSmsTotals(smsData)
            }
        }

        // Each quick-add button adds a multiple of the minimum to the current units. For example,
        // 100 units with minimumSMS 50 become 200 after the 2x button. The units field is written
        // first because selectedAmount reads it back for the coin discount and the totals.
        binding.minSmsText.setOnClickListener {
            if (viewModel.pendingType == "live") {
                // 🟡 For Live Stream minimum increase logic
                binding.unitsText.setText((selectedAmount() + (liveData?.minimumLive ?: 0)).toString())
                updateLiveCoinDiscount(liveData?.coinsAvailable,liveData?.coinsPerLiveHour, selectedAmount())
                updateLiveTotals(liveData)
            } else {
                // 🔵 For SMS logic
                binding.unitsText.setText((selectedAmount() + (smsData?.minimumSMS ?: 0L)).toString())
                updateSmsCoinDiscount(smsData?.coinsAvailable,smsData?.coinsPerSms,selectedAmount())
                updateSmsTotals(smsData)
            }
        }
        // Same as the single-minimum button with twice the minimum added.
        binding.minSms2xText.setOnClickListener {
            if (viewModel.pendingType == "live") {
                binding.unitsText.setText((selectedAmount() + ((liveData?.minimumLive ?: 0) * 2)).toString())
                updateLiveCoinDiscount(liveData?.coinsAvailable,liveData?.coinsPerLiveHour,selectedAmount())
                updateLiveTotals(liveData)
            } else {
                binding.unitsText.setText((selectedAmount() + ((smsData?.minimumSMS ?: 0L) * 2)).toString())
                updateSmsCoinDiscount(smsData?.coinsAvailable,smsData?.coinsPerSms,selectedAmount())
                updateSmsTotals(smsData)
            }
        }
        // Same as the single-minimum button with five times the minimum added.
        binding.minSms5xText.setOnClickListener {
            if (viewModel.pendingType == "live") {
                binding.unitsText.setText((selectedAmount() + ((liveData?.minimumLive ?: 0) * 5)).toString())
                updateLiveCoinDiscount(liveData?.coinsAvailable,liveData?.coinsPerLiveHour,selectedAmount())
                updateLiveTotals(liveData)
            } else {
                binding.unitsText.setText((selectedAmount() + ((smsData?.minimumSMS ?: 0L) * 5)).toString())
                updateSmsCoinDiscount(smsData?.coinsAvailable,smsData?.coinsPerSms,selectedAmount())
                updateSmsTotals(smsData)
            }
        }

        // Checking shows the coin choice row. Unchecking zeroes smsAmount and liveAmount, so the
        // following totals pass subtracts no discount. updateSmsAmountText runs before the totals,
        // so it shows the smsAmount left from the previous pass.
        binding.redeemCoinsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.choiceSelectionLayout.visibility = isChecked.toVisibility()
            updateSmsAmountText(isChecked)

            if(!isChecked ){
                viewModel.smsAmount = 0
                viewModel.liveAmount = 0
            }
            if (viewModel.pendingType == "live") {
                updateLiveTotals(liveData)
            } else {
                updateSmsTotals(smsData)
            }
        }

        // 🔹 SMS-specific setup
        if (smsData != null) {
            // Coin balance, button labels, note and GST row for the SMS or email data. The redeem
            // checkbox is disabled when the balance is zero, negative or null.
            ViewUtils.loadImage(binding.coinsIcon, smsData.iconUrl, R.drawable.ic_coins)
            binding.availableCoinsText.text = "${smsData.coinsAvailable}"
            if((smsData.coinsAvailable ?: 0L) <=0)
                binding.redeemCoinsCheckBox.isEnabled = false

            binding.minSmsText.text = String.format("+ %d", smsData.minimumSMS)
            binding.minSms2xText.text = String.format("+ %d", smsData.minimumSMS * 2)
            binding.minSms5xText.text = String.format("+ %d", smsData.minimumSMS * 5)

            binding.noteText.text = smsData.text
            binding.unitsText.setText(null)
            binding.payButton.text = getString(R.string.recharge)
            // Passes the coin balance on to the view model.
            viewModel.onLongChanged(smsData.coinsAvailable)
            // The GST row appears only for a tax above zero; a null tax counts as zero and hides
            // it.
            if ((smsData.tax ?: 0f) > 0) {
                findViewById<LinearLayout>(R.id.llGst).visibility = View.VISIBLE
                findViewById<TextView>(R.id.gstText).text = getString(R.string.gst_percent, smsData.tax)
            } else {
                findViewById<LinearLayout>(R.id.llGst).visibility = View.GONE
            }
            updateSmsTotals(smsData)
        }
        // 🔹 Live Stream-specific setup
        if (liveData != null) {
            // Live setup. Unlike the SMS branch, it leaves the checkbox's enabled state and the
            // pay button text unchanged.
            ViewUtils.loadImage(binding.coinsIcon, liveData.iconUrl, R.drawable.ic_coins)
            binding.availableCoinsText.text = "${liveData.coinsAvailable}"

            binding.minSmsText.text = String.format("+ %d", liveData.minimumLive)
            // A null minimumLive shows "+ 0" on the multiplied buttons.
            binding.minSms2xText.text = String.format("+ %d", liveData.minimumLive?.times(2) ?: 0L)
            binding.minSms5xText.text = String.format("+ %d", liveData.minimumLive?.times(5) ?: 0L)

            binding.noteText.text = liveData.text
            binding.unitsText.setText(null)
            viewModel.onLongChanged(liveData.coinsAvailable)
            // A null tax leaves the GST row as it was. A tax of zero or less hides it.
            liveData.tax?.let {
                val showGST = it > 0f
                binding.gstLayout.visibility = showGST.toVisibility()
                if (showGST) {
                    findViewById<TextView>(R.id.gstText).text = getString(R.string.gst_percent, it)
                }
            }
            updateLiveTotals(liveData)
        }
        // Types other than these three leave the total label's previous text.
        when (type) {
            "sms" -> binding.totalText.text = getString(R.string.total_sms)
            "live" -> binding.totalText.text = getString(R.string.total_duration_in_hrs)
            "email" -> binding.totalText.text = getString(R.string.total_email)
        }
    }

    /**
     * Also unchecks the redeem box. If it was checked, the checkbox listener left by the previous
     * setupDetails call fires with that call's data before the new listeners are set.
     */
    fun resetFields() {
        binding.unitsText.setText("")
        binding.redeemCoinsCheckBox.isChecked = false
        binding.availableCredits.setText("")
        binding.totalSmsText.text = "0"
        binding.priceText.text = "0"
        binding.subtotalSmsText.text = "0"
        binding.gstSmsText.text = "0"

        // Zeroes the view model's price and coin figures so nothing from the previous type leaks
        // into the new one.
        viewModel.creditsUsed = 0
        viewModel.smsAmount = 0
        viewModel.liveAmount = 0
        viewModel.emailAmount = 0
        viewModel.validityDays = 0
    }

    /**
     * Sets up the toolbar and listeners, then the three tab buttons. Default tabs are built only
     * when the intent supplied none of them. The layout-to-tab mapping is lastChoiceLayout to
     * firstTab, primaryChoiceLayout to secondTab and secondaryChoiceLayout to thirdTab.
     */
    fun setupTabs() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.recharge)
        setupClickListeners()
        if(viewModel.firstTab == null && viewModel.secondTab == null && viewModel.thirdTab == null) {
            viewModel.firstTab = StudyMaterialTabModel("sms", getString(R.string.sms))
            viewModel.secondTab = StudyMaterialTabModel("email", getString(R.string.text_email))
            viewModel.thirdTab = StudyMaterialTabModel("live", getString(R.string.live_hours))
        }

        binding.lastChoiceLayout.visibility = (viewModel.firstTab != null).toVisibility()
        binding.primaryChoiceLayout.visibility = (viewModel.secondTab != null).toVisibility()
        binding.secondaryChoiceLayout.visibility = (viewModel.thirdTab != null).toVisibility()

        // The results arrive through the observers, which is why onCreate registers them before
        // this call.
        viewModel.fetchRechargeHeader()
        viewModel.fetchByType(viewModel.selectedType)

        binding.primaryText.text = viewModel.firstTab?.tabName
        binding.secondaryText.text = viewModel.secondTab?.tabName
        binding.lastText.text = viewModel.thirdTab?.tabName

        // Marks firstTab's layout as selected at start, whatever selectedType holds.
        binding.lastChoiceLayout.background =
            ContextCompat.getDrawable(this, R.drawable.shape_rectangle_filled_white_outline_primary_r8)
    }

    /**
     * Coins needed equals hours times coinsPerLiveHour, truncated. The stored amount is capped at
     * the balance, while the field shows the uncapped figure. For example, 10 hours at 2.5 need 25
     * coins; with a balance of 20, emailAmount becomes 20 and the field shows 25. A null rate
     * changes nothing.
     */
    fun updateLiveCoinDiscount(coinsAvailable: Long?,coinsPerLiveHour: Float?,selectedAmount: Long) {
        coinsPerLiveHour?.let {
            val emailAmount = (selectedAmount * coinsPerLiveHour).toLong()
            viewModel.emailAmount = emailAmount.coerceAtMost(coinsAvailable ?: 0L)
            binding.availableCredits.setText(emailAmount.toString())
        }
    }

    /**
     * Same as the live version, per SMS. For example, 300 SMS at 0.5 coins need 150 coins, capped
     * at the balance.
     */
    fun updateSmsCoinDiscount(coinsAvailable: Long?,coinsPerSms: Float?,selectedAmount: Long) {
        coinsPerSms?.let {
            val emailAmount = (selectedAmount * coinsPerSms).toLong()
            viewModel.emailAmount = emailAmount.coerceAtMost(coinsAvailable ?: 0L)
            binding.availableCredits.setText(emailAmount.toString())
        }
    }

    /**
     * Subtotal equals hours times perLiveCost, rounded; GST is tax percent of the subtotal,
     * rounded. For example, 3 hours at 199.5 give a subtotal of 598.5; at 18% tax the GST is
     * 107.73.
     */
    fun updateLiveTotals(data: FetchLiveStreamData?) {
        binding.totalSmsText.text = selectedAmount().toString()

        val baseAmount = selectedAmount() * (data?.perLiveCost ?: -1f)
        var subtotal = roundToTwoDecimals(baseAmount)
        val gstPercent = data?.tax ?: -1f
        val gstAmount = roundToTwoDecimals(gstPercent * subtotal / 100)
        binding.subtotalSmsText.text = CurrencyFormatter.getInstance().formatCurrency(subtotal.toString())
        binding.gstSmsText.text = CurrencyFormatter.getInstance().formatCurrency(gstAmount.toString())

        // The coin discount is emailAmount times coinsPerPaise, truncated to Long, then
        // integer-divided by 100. For example, 20 coins at 50 give smsAmount 1000 and liveAmount
        // 10. When unchecked, only smsAmount is zeroed here; liveAmount keeps whatever the
        // checkbox listener or resetFields left.
        if (binding.redeemCoinsCheckBox.isChecked) {
            viewModel.smsAmount = viewModel.emailAmount?.times(data?.coinsPerPaise?.toLong()?:0L)
            viewModel.liveAmount = viewModel.emailAmount?.times(data?.coinsPerPaise?.toLong()?:0L)?.div(100)
            binding.coinSmsText.text = getString(R.string.coins_text, CurrencyFormatter.getInstance().formatCurrency(viewModel.liveAmount.toString()))
        } else {
            viewModel.smsAmount = 0
        }

        // The result is truncated after rounding, so the example gives 598.5 + 107.73 − 10 =
        // 696.23, and creditsUsed becomes 696. The pay button and startPayment use this figure.
        viewModel.creditsUsed = roundToTwoDecimals(subtotal + gstAmount - (viewModel.liveAmount?:0L)).toLong()

        binding.priceText.text = CurrencyFormatter.getInstance().formatCurrency(viewModel.creditsUsed.toString())
        binding.payButton.text = getString(R.string.recharge_for, CurrencyFormatter.getInstance().formatCurrency(viewModel.creditsUsed.toString(), 2))

        // The clear control is highlighted only while units are entered.
        if (selectedAmount() != 0L) {
            binding.clearText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        } else {
            binding.clearText.setTextColor(ContextCompat.getColor(this, R.color.colorSecondaryText))
        }
    }

    /**
     * perSmsCost is divided by 100 and the subtotal is not rounded, unlike the live path. For
     * example, 500 SMS at 20 give 100.0, and 18% tax adds 18.0. A null tax makes the GST zero.
     */
    fun updateSmsTotals(data: SmsDetailsModel.SmsDetailsData?) {
        binding.totalSmsText.text = selectedAmount().toString()

        val baseAmount = selectedAmount() * (data?.perSmsCost ?: -1f) / 100
        val gstAmount = data?.tax?.let {
            it * baseAmount / 100
        } ?: 0f
        val roundedGst = roundToTwoDecimals(gstAmount)

        binding.subtotalSmsText.text = CurrencyFormatter.getInstance().formatCurrency(baseAmount.toString(), 0)
        binding.gstSmsText.text = CurrencyFormatter.getInstance().formatCurrency(roundedGst.toString())

        // Computes the same coin discount as in updateLiveTotals, using this response's
        // coinsPerPaise.
        if (binding.redeemCoinsCheckBox.isChecked) {
            viewModel.smsAmount = viewModel.emailAmount?.times(data?.coinsPerPaise?.toLong()?:0L)
            viewModel.liveAmount = viewModel.emailAmount?.times(data?.coinsPerPaise?.toLong()?:0L)?.div(100)
            binding.coinSmsText.text = getString(R.string.coins_text, CurrencyFormatter.getInstance().formatCurrency(viewModel.liveAmount.toString()))
        } else {
            viewModel.smsAmount = 0
        }

        // Truncates without rounding first, so 117.9 becomes 117.
        viewModel.creditsUsed = (baseAmount + roundedGst - (viewModel.liveAmount?:0L)).toLong()
        binding.priceText.text = CurrencyFormatter.getInstance().formatCurrency(viewModel.creditsUsed.toString())
        binding.payButton.text = getString(R.string.recharge_for, CurrencyFormatter.getInstance().formatCurrency(viewModel.creditsUsed.toString(), 2))

        if (selectedAmount() != 0L) {
            binding.clearText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        } else {
            binding.clearText.setTextColor(ContextCompat.getColor(this, R.color.colorSecondaryText))
        }
    }

    /**
     * Each tab extra is a JSON StudyMaterialTabModel. A missing extra gives Gson a null string, so
     * that tab becomes null. Must run before setupTabs, which reads the tabs and selectedType.
     */
    fun readIntentExtras() {
        intent?.let {
            it.getStringExtra("PARAM_TAB_ONE_DETAILS").run {
                viewModel.firstTab = Gson().fromJson(this, StudyMaterialTabModel::class.java)
            }
            it.getStringExtra("PARAM_TAB_TWO_DETAILS").run {
                viewModel.secondTab = Gson().fromJson(this, StudyMaterialTabModel::class.java)
            }
            it.getStringExtra("PARAM_TAB_THREE_DETAILS").run {
                viewModel.thirdTab = Gson().fromJson(this, StudyMaterialTabModel::class.java)
            }
            // Overrides selectedType only when the isNotEmpty extension accepts the extra.
            it.getStringExtra("PARAM_TYPE_PRE_SELECTED").run {
                if (isNotEmpty()) {
                    viewModel.selectedType = this.toString()
                }
            }
            // pendingType starts as selectedType, which decides the quick-add and checkbox
            // branches and the submit type until a tab is tapped.
            viewModel.pendingType = viewModel.selectedType
        }
    }

    /**
     * Tapping a tab fetches that type's details and sets pendingType. The matching observer then
     * rebuilds the form through setupDetails. The tapped layout gets the primary outline and the
     * other two get gray.
     */
    fun setupClickListeners() {

        binding.payButton.setOnClickListener {
// ---------------------- Check the Recharge Amount ----------------//
            if (selectedAmount() == 0L){
                showError(R.string.select_non_zero_value)
                return@setOnClickListener
            }
            // creditsUsed comes from the last totals pass, and the unit count doubles as the plan
            // id.
            startPayment(viewModel.creditsUsed,selectedAmount(),viewModel.pendingType)
        }

        binding.lastChoiceLayout.setOnClickListener {
            viewModel.fetchByType(viewModel.firstTab?.type)
            viewModel.pendingType = viewModel.firstTab?.type

            binding.lastChoiceLayout.background =
                ContextCompat.getDrawable(this, R.drawable.shape_rectangle_filled_white_outline_primary_r8)
            binding.primaryChoiceLayout.background =
                ContextCompat.getDrawable(this, R.drawable.shape_rectangle_filled_white_outline_gray_r8)
            binding.secondaryChoiceLayout.background =
                ContextCompat.getDrawable(this, R.drawable.shape_rectangle_filled_white_outline_gray_r8)
        }

        binding.primaryChoiceLayout.setOnClickListener {
            viewModel.fetchByType(viewModel.secondTab?.type)
            viewModel.pendingType = viewModel.secondTab?.type

            binding.primaryChoiceLayout.background =
                ContextCompat.getDrawable(this, R.drawable.shape_rectangle_filled_white_outline_primary_r8)
            binding.lastChoiceLayout.background =
                ContextCompat.getDrawable(this, R.drawable.shape_rectangle_filled_white_outline_gray_r8)
            binding.secondaryChoiceLayout.background =
                ContextCompat.getDrawable(this, R.drawable.shape_rectangle_filled_white_outline_gray_r8)
        }

        binding.secondaryChoiceLayout.setOnClickListener {
            viewModel.fetchByType(viewModel.thirdTab?.type)
            viewModel.pendingType = viewModel.thirdTab?.type

            binding.secondaryChoiceLayout.background =
                ContextCompat.getDrawable(this, R.drawable.shape_rectangle_filled_white_outline_primary_r8)
            binding.lastChoiceLayout.background =
                ContextCompat.getDrawable(this, R.drawable.shape_rectangle_filled_white_outline_gray_r8)
            binding.primaryChoiceLayout.background =
                ContextCompat.getDrawable(this, R.drawable.shape_rectangle_filled_white_outline_gray_r8)
        }
    }

    /**
     * Returns 0 for an empty field. Otherwise toLong throws NumberFormatException for text that is
     * not a whole number in Long range.
     */
    fun selectedAmount() = run {
        if (binding.unitsText.text.isNullOrEmpty())
            0L
        else
            binding.unitsText.text.toString().toLong()
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the result
     * API requires. Only RESULT_OK is handled.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Without the payment id extra nothing is submitted and an error is shown.
            viewModel.rechargeNote = result.data?.getStringExtra("PARAM_RAZORPAY_ID")
            if (viewModel.rechargeNote == null) {
                showError(R.string.error_occured)
                return@registerForActivityResult
            }
            // The returned plan id and amount replace the values set in startPayment. A missing or
            // non-numeric id falls back to the unit count, and a missing amount becomes 0.
            viewModel.planId = result.data?.getStringExtra("PARAM_ID")?.toLongOrNull() ?: selectedAmount()
            viewModel.creditsUsed = result.data?.getLongExtra("PARAM_AMOUNT", 0)?:0
            viewModel.submitByType(viewModel.pendingType)
        }
    }

    /**
     * When redeeming, validityDays carries the capped coin count emailAmount; otherwise it is 0.
     */
    fun startPayment(amountUsed: Long, id: Long?, type: String?) {
        viewModel.planId = id
        if (binding.redeemCoinsCheckBox.isChecked) {
            viewModel.validityDays = viewModel.emailAmount?:0
        } else {
            viewModel.validityDays = 0
        }
        // A zero amount, for example one fully covered by coins, submits directly without the
        // payment screen.
        if (amountUsed == 0L) {
            viewModel.submitByType(type)
        } else {
            // The payment screen gets the amount times 100, for example 696 becomes 69600. It also
            // gets the id as text and the type as its label.
            val intent = Intent(this, CommonOnlinePayActivity::class.java)
                .putExtra("PARAM_AMOUNT", amountUsed * 100)
                .putExtra("PARAM_ID", id.toString())
                .putExtra("PARAM_ID_LABEL", type)
            resultLauncher.launch(intent)
        }
    }

    /**
     * Order matters. The binding exists before any view access, and the two checks return before
     * observers or fetches start. After that, observers are registered before readIntentExtras and
     * setupTabs trigger the first requests.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonRechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val factory = viewModelFactory
        viewModel = ViewModelProvider(this,factory)[RechargeViewModel::class.java]
        // When isDarkMode is true, the screen routes to the organization's help deeplink, if one
        // exists, and closes without showing the form.
        if (viewModel.isDarkMode()) {
            viewModel.getSelectedOrganization()?.helpAndSupport?.deeplink?.let {
                DeeplinkRouter.handleDeeplink(this, it, viewModel.getUserModel()?.type)
            }
            finish()
            return
        }
        if (!viewModel.isProfileComplete()) {
            showToast(getString(R.string.no_permission))
            finish()
            return
        }

        observeViewModel()
        readIntentExtras()
        setupTabs()
    }

    /**
     * Treats the toolbar's up arrow as back and reports it handled. Other items go to the base
     * class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Tab counters follow the same mapping as the tab texts: primaryLeftText shows firstTab,
     * secondaryLeftText shows secondTab and lastLeftText shows thirdTab.
     */
    fun updateHeaders(data: HeaderData?) {
        val firstType = viewModel.firstTab?.type
        val secondType = viewModel.secondTab?.type
        val thirdType = viewModel.thirdTab?.type

        setLeftText(data, this, binding.primaryLeftText, firstType)
        setLeftText(data, this, binding.secondaryLeftText, secondType)
        setLeftText(data, this, binding.lastLeftText, thirdType)
    }

    /**
     * Four streams feed the form: the header counts and three details streams.
     * getSmsDetailsResultLiveData builds the "sms" form, getSmsDetailsLiveData the "email" form
     * and getLiveStreamLiveData the "live" form. The three result streams close the screen on
     * success. Statuses other than loading, success and error are ignored.
     */
    fun observeViewModel() {
        viewModel.getRechargeHeaderLiveData().observe(this) { response ->
            when (response.status) {
                ResourceStatus.LOADING -> {
                    showLoading()
                }
                ResourceStatus.SUCCESS -> {
                    updateHeaders((response.data as RechargeHeaderData?)?.data)
                    hideLoading()
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    onError(response.error?.localizedMessage.orEmpty())
                }
                else -> {
                }
            }
        }

        viewModel.getSmsDetailsResultLiveData().observe(this) {
            when (it.status) {
                ResourceStatus.LOADING -> {
                    showLoading()
                }
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    setupDetails("sms", it.data as SmsDetailsModel.SmsDetailsData?, null)
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    onError(it.error?.localizedMessage.orEmpty())
                }
                else -> {
                }
            }
        }
        viewModel.getSmsDetailsLiveData().observe(this) {
            when (it.status) {
                ResourceStatus.LOADING -> {
                    showLoading()
                }
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    setupDetails("email", it.data as SmsDetailsModel.SmsDetailsData?, null)
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    onError(it.error?.localizedMessage.orEmpty())
                }
                else -> {
                }
            }
        }

        viewModel.getLiveStreamLiveData().observe(this) {
            when (it.status) {
                ResourceStatus.LOADING -> {
                    showLoading()
                }
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    setupDetails("live", null, it.data as FetchLiveStreamData?)
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    onError(it.error?.localizedMessage.orEmpty())
                }
                else -> {
                }
            }
        }
        // On a submit error rechargeNote is cleared to an empty string before the message is
        // shown.
        viewModel.getSmsResultLiveData().observe(this) {
            when (it.status) {
                ResourceStatus.LOADING -> {
                    showLoading()
                }
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    showToast(getString(R.string.sms_recharge_success))
                    finish()
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    viewModel.rechargeNote = ""
                    onError(it.error?.localizedMessage.orEmpty())
                }
                else -> {
                }
            }
        }
        // Same handling as the SMS result, with the email success message.
        viewModel.getEmailResultLiveData().observe(this) {
            when (it.status) {
                ResourceStatus.LOADING -> {
                    showLoading()
                }
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    showToast(getString(R.string.email_recharge_success))
                    finish()
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    viewModel.rechargeNote = ""
                    onError(it.error?.localizedMessage.orEmpty())
                }
                else -> {
                }
            }
        }

        // Same handling as the SMS result, with the live success message.
        viewModel.getLiveResultLiveData().observe(this) {
            when (it.status) {
                ResourceStatus.LOADING -> {
                    // Show loading indicator
                    showLoading()
                }
                ResourceStatus.SUCCESS -> {
                    // Handle success case
                    hideLoading()
                    showToast(getString(R.string.live_stream_recharge_success))
                    finish()
                }
                ResourceStatus.ERROR -> {
                    // Handle error case
                    hideLoading()
                    viewModel.rechargeNote = ""
                    onError(it.error?.localizedMessage.orEmpty())
                }
                else -> {
                    // No operation needed for other cases
                }
            }
        }
    }

    /**
     * Writes only when checked. The totals pass that follows in the checkbox listener overwrites
     * coinSmsText with the formatted coin text.
     */
    fun updateSmsAmountText(isChecked: Boolean) {
        if (isChecked) {
            binding.coinSmsText.text = viewModel.smsAmount.toString()
        }
    }
}
