package co.valmera.app.data.model.tests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A topic of a chapter, to pick when creating a test. */
class Topic {

    /**
     * Primitive Int, so a missing or null id reads as 0.
     */
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("name")
    @Expose
    var name: String? = null
}
