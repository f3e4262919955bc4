/*
 * Reads the reply's "data" object into CallbackRequestData, which is null when the key is missing.
 */
package co.valmera.app.data.model.callnhelp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CallbackRequestResponse {

    @SerializedName("data")
    @Expose
    var data: CallbackRequestData? = null
}
