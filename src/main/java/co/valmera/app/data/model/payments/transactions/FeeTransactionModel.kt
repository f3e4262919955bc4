package co.valmera.app.data.model.payments.transactions

import com.google.gson.annotations.SerializedName

/** A page of fee instalments (`/fees/transactions`). */
class FeeTransactionModel {
    /**
     * Null when the answer has no data key, so callers must check it.
     */
    @SerializedName("data")
    val data: ArrayList<FeeTransaction>? = null
}
