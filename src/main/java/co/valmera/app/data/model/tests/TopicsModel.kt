/*
 * Adds the "data" array to BaseResponseModel, parsed straight into Topic objects, or null when the
 * key is absent.
 */
package co.valmera.app.data.model.tests

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The topics of a chapter (tests/chapters/{chapterId}/batchId/{batchId}). */
class TopicsModel : BaseResponseModel() {

    @SerializedName("data")
    @Expose
    var data: ArrayList<Topic>? = null
}
