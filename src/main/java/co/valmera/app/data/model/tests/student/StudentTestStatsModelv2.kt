/*
 * Gson maps the test stats answer onto this class: the base response fields plus one stats object
 * under the "data" key.
 */
package co.valmera.app.data.model.tests.student

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer of the test stats calls. */
class StudentTestStatsModelv2 : BaseResponseModel() {

    /**
     * Stays null when the answer has no "data" key, so readers must check it.
     */
    @SerializedName("data")
    @Expose
    var studentTestStats: StudentTestStatsv2? = null
}
