/*
 * Adds to the base response fields a list of batches that Gson reads from the "data" key.
 */
package co.valmera.app.data.model.batch.list

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.BatchBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The tutor's batches. */
class BatchBaseListModel : BaseResponseModel() {

    /**
     * Starts empty, so a response without "data" still gives a list.
     */
    @SerializedName("data")
    @Expose
    var data: ArrayList<BatchBaseModel> = ArrayList()
}
