package co.valmera.app.data.model.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One GST option of the tax configuration (see TaxGstResponseModel).
 */
class TaxGstModel {
    /**
     * Null when an option has no value.
     */
    @SerializedName("value")
    @Expose
    var value: Float? = null
}
