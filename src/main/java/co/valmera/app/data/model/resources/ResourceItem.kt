package co.valmera.app.data.model.resources

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A resource (video or file) in a folder. */
class ResourceItem {

    /**
     * Stays 0 when the key is missing or null in the JSON.
     */
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("url")
    @Expose
    var url: String? = null
}
