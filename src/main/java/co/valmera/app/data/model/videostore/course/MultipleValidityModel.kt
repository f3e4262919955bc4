package co.valmera.app.data.model.videostore.course

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One price plan of a course (a validity period and its price); viewType 1 is the empty "add plan" row.
 */
class MultipleValidityModel(
    @SerializedName("title") @Expose var title: String?,
    @SerializedName("price") @Expose var price: Float,
    @SerializedName("discount") @Expose var discount: Float,
    @SerializedName("validity") @Expose var validity: Int,
    @SerializedName("validityType") @Expose var validityType: Int,
    @SerializedName("isPromoted") @Expose var isPromoted: Int?,
    @SerializedName("handlingFactor") @Expose var handlingFactor: Float,
    @SerializedName("id") @Expose var id: Int,
    var viewType: Int
) {
    /**
     * Gson builds this without a constructor (no no-arg one exists), so this is false and an
     * unsent viewType is 0, not the add-plan 1.
     */
    var deleteDisabled: Boolean = false
}
