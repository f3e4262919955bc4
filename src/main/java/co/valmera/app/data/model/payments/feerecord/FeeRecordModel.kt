package co.valmera.app.data.model.payments.feerecord

import com.google.gson.annotations.SerializedName

/** A fee record with its instalments (`/fees/record/{recordId}`). */
class FeeRecordModel {
    /**
     * The record sits under "data"; null when the answer lacks it.
     */
    @SerializedName("data")
    val data: FeeRecord? = null
}
