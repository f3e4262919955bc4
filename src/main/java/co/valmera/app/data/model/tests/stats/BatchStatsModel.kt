package co.valmera.app.data.model.tests.stats

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer of the batch test stats calls. */
class BatchStatsModel : BaseResponseModel() {

    /**
     * Stays null when the answer carries no data object.
     */
    @SerializedName("data")
    @Expose
    var data: BatchStats? = null
}
