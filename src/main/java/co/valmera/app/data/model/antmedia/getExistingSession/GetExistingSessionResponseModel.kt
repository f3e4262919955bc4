/*
 * Parses the existing-session answer: BaseResponseModel's message plus the running session from
 * data, null when absent.
 */
package co.valmera.app.data.model.antmedia.getExistingSession

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetExistingSessionResponseModel : BaseResponseModel() {

    @SerializedName("data")
    @Expose
    var existingData: ExistingData? = null
}
