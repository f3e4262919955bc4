/*
 * Gson target whose data.token carries the analytics session token; data and token are null when
 * missing from the answer.
 */
package co.valmera.app.data.model.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of analytics-api/v1/session/token: the analytics session token.
 */
class SessionResponseModel {

    @SerializedName("data")
    @Expose
    var data: SessionData? = null

    class SessionData {

        @SerializedName("token")
        @Expose
        var token: String? = null
    }
}
