package co.valmera.app.data.model.batch.list

import co.valmera.app.data.model.base.BatchBaseModel
import com.google.gson.annotations.SerializedName

/** A tutor's batches (`v2/tutors/batches`). */
class GetBatchesModel {
    /**
     * Declared val, yet Gson sets it by reflection. It is null only when the key is missing.
     */
    @SerializedName("data")
    val data: BatchesModel? = null

    /** a batch as the fee structure screen shows it */
    class BatchesModel {
        @SerializedName("batches")
        val batches: ArrayList<BatchBaseModel>? = null
    }
}
