package co.valmera.app.data.model.liveClasses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A tutor a live class can be assigned to. */
class AssigneeData {

    /**
     * userId and tutorId stay null when the answer leaves them out.
     */
    @SerializedName("userId")
    @Expose
    var userId: Int? = null

    @SerializedName("tutorId")
    @Expose
    var tutorId: Int? = null

    @SerializedName("name")
    @Expose
    var assigneeName: String? = null
}
