package co.valmera.app.data.model.student

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A phone contact that could not be added, with the server's reason (text). */
class ContactErrorModel {

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("text")
    @Expose
    var text: String? = null
}
