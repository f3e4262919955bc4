package co.valmera.app.data.model.feedback

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** Answer of v3/customerFeedback/question/{childQuestionId}: the feedback question to ask. */
class CustomerFeedbackResponseModel : BaseResponseModel() {
    /**
     * This is null when "data" is absent, so check it before reading the question.
     */
    @SerializedName("data")
    var customerFeedbackModel: CustomerFeedbackModel? = null

    /** The question and its answer options. */
    class CustomerFeedbackModel {
        @SerializedName("question")
        var question: String? = null

        /**
         * Null and empty differ here: null means the key was missing.
         */
        @SerializedName("options")
        var options: ArrayList<Option>? = null
    }
}
