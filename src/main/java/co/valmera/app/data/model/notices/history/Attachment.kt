package co.valmera.app.data.model.notices.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A file or link attached to a notice, a homework or a submission.
 */
class Attachment {

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("url")
    @Expose
    var url: String? = null

    @SerializedName("fileName")
    @Expose
    var fileName: String? = null
}
