package co.valmera.app.data.model.enquiry

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One entry of an enquiry's history; messageText is set when the entry carries a message.
 */
class EnquiryHistory {

    @SerializedName("title")
    @Expose
    var title: String? = null

    /**
     * The property is non-null, yet a JSON null still sets null here. The default holds only when
     * the key is absent.
     */
    @SerializedName("createdAt")
    @Expose
    var createdAt: String = ""

    @SerializedName("assignee")
    @Expose
    var assignee: String? = null

    @SerializedName("messageText")
    @Expose
    var messageText: String? = null
}
