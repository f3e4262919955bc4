package co.valmera.app.data.model.payments.structure

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

/** The tutor's fee structures (`/fees/structure`); the settings screen counts them. */
class FeeStructureModel {
    /**
     * Kept as a raw JsonArray, not as typed structures.
     */
    @SerializedName("data")
    val data: JsonArray? = null
}
