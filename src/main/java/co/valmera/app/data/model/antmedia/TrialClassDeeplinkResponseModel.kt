package co.valmera.app.data.model.antmedia

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** Answer of v2/live/student/existing/{sessionId}: the trial live class the student may join. */
class TrialClassDeeplinkResponseModel : BaseResponseModel() {
    /**
     * Starts as an empty model, which is kept when the answer has no data key.
     */
    @SerializedName("data")
    var data: TrialClassDeeplinkDataModel = TrialClassDeeplinkDataModel()
}
