/*
 * Gson target for a failed session-creation answer; data stays null if absent.
 */
package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateSessionErrorResponseModel {

    @SerializedName("data")
    @Expose
    val data: CreateSessionErrorModel? = null
}
