/*
 * Request body with an entity name and session id, which Gson serializes under those same keys.
 */
package app.session.request

import com.google.gson.annotations.SerializedName

data class StartSessionsRequest(
    @SerializedName("entityName")
    var entityName: String? = null,
    @SerializedName("sessionId")
    var sessionId: Int? = null
)
