/*
 * Gson target for the create-session answer: BaseResponseModel's message plus the created session
 * under data, null when absent.
 */
package co.valmera.app.data.model.antmedia.createSessionRM

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateOVLiveSessionResponseModel : BaseResponseModel() {

    @SerializedName("data")
    @Expose
    var createData: CreateData? = null
}
