package co.valmera.app.data.model.liveClasses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A line of information about a live video: an icon, a title and a text. */
class LiveInfo {

    /**
     * Each of the three stays null when the answer leaves it out.
     */
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("text")
    @Expose
    var text: String? = null

    @SerializedName("icon")
    @Expose
    var icon: String? = null
}
