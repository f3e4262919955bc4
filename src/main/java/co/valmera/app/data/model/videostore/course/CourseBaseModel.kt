/*
 * Holds one course as Gson reads it; id, price and discount start at -1 or 0, so a missing key
 * leaves those values, and the other fields stay null.
 */
package co.valmera.app.data.model.videostore.course

import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A course as the course lists show it.
 */
class CourseBaseModel {

    /**
     * -1 when the JSON has no "id" key.
     */
    @SerializedName("id")
    @Expose
    var id: Int = -1

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("thumbnail")
    @Expose
    var thumbnail: String? = null

    /**
     * price and discount stay 0 when absent; this class does not combine them.
     */
    @SerializedName("price")
    @Expose
    var price: Float = 0f

    @SerializedName("discount")
    @Expose
    var discount: Float = 0f

    /**
     * Int flags that are null when the key is missing.
     */
    @SerializedName("isPurchased")
    @Expose
    var isPurchased: Int? = null

    @SerializedName("unpaidInstallment")
    @Expose
    var unpaidInstallment: Int? = null

    @SerializedName("couponTagEmblem")
    @Expose
    var couponTagEmblem: EmblemModel? = null

    @SerializedName("courseTags")
    @Expose
    var courseTags: ArrayList<EmblemModel>? = null
}
