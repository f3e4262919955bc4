package co.valmera.app.data.model.homework

import co.valmera.app.data.model.notices.history.Attachment
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One student's homework: what the student detail screens show (the homework, the student, the status of the
 * submission and the files it holds).
 */
class AssignmentStudentDetail {

    @SerializedName("topic")
    @Expose
    var topic: String? = null

    @SerializedName("notes")
    @Expose
    var notes: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("statusToShow")
    @Expose
    var statusToShow: String? = null

    /**
     * Null when the key is missing, and an empty list when the server sends [].
     */
    @SerializedName("attachments")
    @Expose
    var attachments: ArrayList<Attachment>? = null
}
