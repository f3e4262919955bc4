package co.valmera.app.data.model.liveClasses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer of GET /v2/course/live/videos: a live class's information. */
class LiveClassInfoResponseModel {

    /**
     * Read from "data"; the property name differs from the JSON key.
     */
    @SerializedName("data")
    @Expose
    var liveClassInfoDataModel: LiveClassInfoDataModel? = null
}
