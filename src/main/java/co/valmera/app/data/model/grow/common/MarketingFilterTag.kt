package co.valmera.app.data.model.grow.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A poster category shown as a filter tag; isSelected is kept on the client.
 */
class MarketingFilterTag {

    /**
     * This stays -1 when the key is absent or null.
     */
    @SerializedName("id")
    @Expose
    var id: Int = -1

    @SerializedName("displayName")
    @Expose
    var displayName: String? = null

    var isSelected: Boolean = false
}
