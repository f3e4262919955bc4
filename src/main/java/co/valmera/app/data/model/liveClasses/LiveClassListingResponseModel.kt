package co.valmera.app.data.model.liveClasses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer of a live-class list call. */
class LiveClassListingResponseModel {

    /**
     * The page sits under "data"; null when the answer lacks it.
     */
    @SerializedName("data")
    @Expose
    var data: LiveClassListingResponse? = null
}
