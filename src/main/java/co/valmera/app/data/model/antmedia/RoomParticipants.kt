package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A participant of a live room: name, connection and user type (0 = tutor). */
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
}
