package co.valmera.app.data.model.payments.settings

import com.google.gson.annotations.SerializedName

/** The org's fee settings: whether fee structures apply by themselves, and the GST percent on fees. */
class FeeSettings {
    @SerializedName("autoFeeStructureEnable")
    var autoFeeStructureEnable: Int = 0

    /**
     * A percent, so 18f stands for 18%; 0 when absent.
     */
    @SerializedName("taxValue")
    var taxValue: Float = 0f
}
