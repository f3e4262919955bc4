package co.valmera.app.data.model.liveClasses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The information shown about a live class: its lines (LiveInfo), as GET /v2/course/live/videos serves them. */
class LiveClassInfoDataModel {

    /**
     * Null, not an empty list, when the answer has no "list".
     */
    @SerializedName("list")
    @Expose
    var list: ArrayList<LiveInfo>? = null
}
