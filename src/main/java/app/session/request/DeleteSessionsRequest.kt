/*
 * Gson request body naming one session by id and entity name; both fields default to null.
 */
package app.session.request

import com.google.gson.annotations.SerializedName

data class DeleteSessionsRequest(

	@field:SerializedName("entityName")
	var entityName: String? = null,

	@field:SerializedName("sessionId")
	var sessionId: Int? = null
)
