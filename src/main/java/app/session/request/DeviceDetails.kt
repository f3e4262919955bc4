/*
 * Gson-mapped device name, type and version, all nullable, nested under the deviceDetails key of
 * the session create and join requests.
 */
package app.session.request

import com.google.gson.annotations.SerializedName

data class DeviceDetails (

		@field:SerializedName("deviceName")
		var deviceName: String?=null,

		@field:SerializedName("deviceType")
		var deviceType: String?=null,

		@field:SerializedName("deviceVersion")
		var deviceVersion: String?=null
)
