package co.valmera.app.data.model.credit

import com.google.gson.annotations.SerializedName

/** How coins are earned: one row per way, with the coins it gives. */
class CreditInfo {
    /**
     * Without a key or with a JSON null, Gson leaves this list empty or sets it to null.
     */
    @SerializedName("creditInfoItems")
    val creditInfoItems: ArrayList<CreditInfoItem> = ArrayList()

    /**
     * There are no annotations, so the JSON keys are "text" and "amount". All parameters have
     * defaults, so Gson builds the item through the no-arg constructor.
     */
    class CreditInfoItem(
        val text: String? = null,
        val amount: Int? = null
    )
}
