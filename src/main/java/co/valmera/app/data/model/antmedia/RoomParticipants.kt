package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A participant of a live room: name, connection, user type (0 = tutor) and hand-raise state. */
class RoomParticipants {

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("connectionID")
    @Expose
    var connectionID: String? = null

    @SerializedName("userType")
    @Expose
    private var userType: Int? = null

    fun getUserType(): Int? = userType

    /** the room's answer to the raised hand (a model.MessageType ordinal), once the moderator gave one */
    var requestStatus: Int? = null
    var handRaiseStatusAccepted: Boolean = false

    /** The student's own state in the room (hand raise), when it has sent one. */
    @SerializedName("studentMetaData")
    @Expose
    var studentMetaData: StudentMetaData? = null

    class StudentMetaData {
        /** a HandRaiseEvent name */
        @SerializedName("handraiseStatus")
        @Expose
        var handraiseStatus: String? = null
    }
}
