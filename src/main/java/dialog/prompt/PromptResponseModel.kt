/*
 * Extends BaseResponseModel with the prompt payload that Gson reads from the data key.
 */
package dialog.prompt

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class PromptResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null
}
