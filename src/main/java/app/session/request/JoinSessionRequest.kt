/*
 * Gson request body for joining a session: device details, entity name, session id, a rejoin flag
 * and a participant count. Every field is nullable and null by default.
 */
package app.session.request

import com.google.gson.annotations.SerializedName

data class JoinSessionRequest(
		@field:SerializedName("deviceDetails")
		var deviceDetails: DeviceDetails? = null,

		@field:SerializedName("entityName")
		var entityName: String? = null,

		@field:SerializedName("rejoin")
		var rejoin: Boolean? = null,

		@field:SerializedName("sessionId")
		var sessionId: Int? = null,

		@field:SerializedName("participantCount")
		var participantCount: Int? = null
)
