/*
 * Maps one page of course content: the base response fields, then the item list under "data" and
 * "courseContent".
 */
package co.valmera.app.data.model.videostore.content

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One page of a course's content (GET v2/course/content/get). */
class GetBatchContentModel : BaseResponseModel() {

    @SerializedName("data")
    @Expose
    var batchContentModel: BatchContentModel? = null

    class BatchContentModel {
        /**
         * The JSON key "courseContent" maps to contentList, which is null when the key is absent.
         */
        @SerializedName("courseContent")
        @Expose
        var contentList: ArrayList<ContentBaseModel>? = null
    }
}
