package co.valmera.app.data.model.batch.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The tabs of a batch in their order, each shown or hidden. */
class SoldaNixOrderSettings {

    @SerializedName("data")
    @Expose
    var data: SoldaNixBaseModel? = null

    class SoldaNixBaseModel {

        /**
         * The list order is the tab order. The list is null when the key is missing.
         */
        @SerializedName("tabs")
        @Expose
        var tabs: ArrayList<SoldaNixModel>? = null

        /** A batch tab: id (Int.MAX_VALUE for the fixed tab), label, and isActive as a yes/no int. */
        class SoldaNixModel {

            @SerializedName("id")
            @Expose
            var id: Int? = null

            @SerializedName("label")
            @Expose
            var label: String? = null

            /**
             * Boxed, so a missing value is null, and a check must tell null apart from the int
             * values.
             */
            @SerializedName("isActive")
            @Expose
            var isActive: Int? = null
        }
    }
}
