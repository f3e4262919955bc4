package co.valmera.app.data.model.payments.settings

import com.google.gson.annotations.SerializedName

/** The org's fee settings (`/fees/settings`). */
class FeeSettingsModel {
    /**
     * Settings sit under "data"; null when the answer lacks them.
     */
    @SerializedName("data")
    val data: FeeSettings? = null
}
