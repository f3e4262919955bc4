/*
 * A bottom sheet that lets the user pick a coin amount on a slider in whole steps and shows how
 * many SMS it buys. newInstance puts the step, ratio and maximum into the arguments, and
 * onViewCreated reads them back. setupViews then configures the slider, parses the ratio and wires
 * the buttons. Slider moves recompute the SMS count, and confirm passes the coins and count to the
 * listener set through setListener before dismissing.
 */
package app.qualatro.inject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.april2019.ls.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.slider.Slider

import app.binding.SmsRechargeBinding
import app.deeplink.ErrorLogger

class SmsRechargeBottomSheet: BottomSheetDialogFragment() {

    private var _binding: SmsRechargeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that span throws.
     */
    private val binding get() = _binding!!

    var selectedCoins : Int? = null
    var smsCoinRatio: String? = null
    var maxValue:Float? = null
    var smsCount = 0
    var coinsPerStep = 0
    var ratioCoins =0
    var ratioSms =0
    interface OnSmsRechargeListener {
        fun onSmsRechargeConfirmed(coins: Int, smsCount: Int)
    }

    private var listener: OnSmsRechargeListener? = null

    companion object {
        fun newInstance(coinsPerStep: Int, smsCoinRatio:String, maxValue: Int): SmsRechargeBottomSheet {
            return SmsRechargeBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt("PARAM_COINS_PER_STEP", coinsPerStep)
                    putString("PARAM_SMS_COIN_RATIO", smsCoinRatio)
                    putInt("PARAM_MAX_VALUE", maxValue)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SmsRechargeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            coinsPerStep = it.getInt("PARAM_COINS_PER_STEP")
            smsCoinRatio = it.getString("PARAM_SMS_COIN_RATIO")
            maxValue = it.getInt("PARAM_MAX_VALUE").toFloat()
        }
        setupViews()
    }

    private fun setupViews() {
        configureSlider()
        // Ratio is given as "coins/sms"
        val ratioArray = smsCoinRatio?.split("/")
        // For "10/1", ratioCoins is 10 and ratioSms is 1. Without a usable ratio both stay 0, the
        // division gives NaN, and toInt turns the count into 0.
        if(ratioArray != null && ratioArray.size >=2) {
            ratioCoins = ratioArray[0].toInt()
            ratioSms = ratioArray[1].toInt()
        }
        // With a ratio of 10/1 and a step of 50, this is 0.1 × 50 = 5 SMS for the starting
        // selection.
        smsCount = ((ratioSms.toFloat()/ratioCoins)*coinsPerStep).toInt()
        selectedCoins = coinsPerStep
        binding.tvSmsCount.text = getString(R.string.sms_count,smsCount.toString())
        binding.btnClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.slider.addOnChangeListener { slider, value, fromUser ->
            onSliderChanged(slider, value, fromUser)
        }
        binding.btnConfirm.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun configureSlider() {
        // The slider starts at one step, which is also its minimum.
        binding.slider.value = coinsPerStep.toFloat()
        binding.slider.stepSize = coinsPerStep.toFloat()
        binding.slider.valueFrom = coinsPerStep.toFloat()

        val max = maxValue
        if (max != null) {
            // Round the maximum down to a whole number of steps
            binding.slider.valueTo = (max - (max % coinsPerStep))
            // The label shows the same rounded maximum, so 1234 with a step of 50 gives 1234 - 34
            // = 1200.
            binding.tvMaxValue.text = ErrorLogger.getNumberFormat().format((max - (max % coinsPerStep)).toInt())
        }
        binding.tvMinValue.text = ErrorLogger.getNumberFormat().format(coinsPerStep)
    }

    fun setListener(listener: OnSmsRechargeListener?) {
        this.listener = listener
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
    private fun onSliderChanged(slider: Slider, value: Float, fromUser: Boolean) {
        // Recomputed from the slider value, so 150 coins at 10/1 gives 15 SMS.
        smsCount = ((ratioSms.toFloat()/ratioCoins)*value).toInt()
        selectedCoins = value.toInt()
        binding.tvSmsCount.text = getString(R.string.sms_count,smsCount.toString())
    }

    private fun onConfirmClick(view: View) {
        // The sheet closes even when no listener is set.
        selectedCoins?.let { coins ->
            listener?.onSmsRechargeConfirmed(coins,smsCount)
        }
        dismiss()
    }



}
