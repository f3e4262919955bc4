package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Details the server sends when a session can't be created; showPopup asks for them to be shown in a popup. */
class CreateSessionErrorModel {

    /**
     * Stays false when the server sends no showPopup.
     */
    @SerializedName("showPopup")
    @Expose
    var showPopup: Boolean = false
}
