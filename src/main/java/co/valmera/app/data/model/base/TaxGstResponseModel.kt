package co.valmera.app.data.model.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the tax / GST configuration call: the GST options a course price can use.
 */
class TaxGstResponseModel {

    @SerializedName("data")
    @Expose
    var data: TaxGstData? = null

    class TaxGstData {

        /**
         * Null when absent, which is distinct from an empty option list.
         */
        @SerializedName("gstOptionValue")
        @Expose
        var gstOptionValue: ArrayList<TaxGstModel>? = null
    }
}
