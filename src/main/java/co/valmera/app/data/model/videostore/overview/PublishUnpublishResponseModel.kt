/*
 * Maps the publish or unpublish answer: the base response fields plus a data object that holds one
 * isOpenModal value.
 */
package co.valmera.app.data.model.videostore.overview

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer of publishing or unpublishing a course (PUT v2/course/status). */
class PublishUnpublishResponseModel : BaseResponseModel() {

    @SerializedName("data")
    @Expose
    var publishUnpublishModel: PublishUnpublishModel? = null

    class PublishUnpublishModel {
        /**
         * An Int flag that is null when the key is absent.
         */
        @SerializedName("isOpenModal")
        @Expose
        var isOpenModal: Int? = null
    }
}
