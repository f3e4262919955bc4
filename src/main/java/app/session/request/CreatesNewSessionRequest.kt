/*
 * Gson request body for creating a session. Each property is written under the JSON key in its
 * SerializedName annotation. It carries batch, entity, schedule, trial, SMS and web options, plus
 * a nested DeviceDetails object.
 */
package app.session.request

import com.google.gson.annotations.SerializedName

/**
 * entityIds is the only parameter without a default, so every caller must pass a list. All other
 * fields start as null, and a Gson instance without serializeNulls leaves them out of the JSON.
 */
data class CreatesNewSessionRequest(

        @field:SerializedName("batchCode")
        var batchCode: String? = null,

        @field:SerializedName("canAttendFromWeb")
        var canAttendFromWeb: Boolean? = null,

        @field:SerializedName("deviceDetails")
        var deviceDetails: DeviceDetails? = null,

        @field:SerializedName("entityIds")
        var entityIds: ArrayList<String>,

        @field:SerializedName("entityName")
        var entityName: String? = null,

        @field:SerializedName("entityType")
        var entityType: String? = null,

        @field:SerializedName("isScheduled")
        var isScheduled: Boolean? = null,

        @field:SerializedName("isTrial")
        var isTrial: Boolean? = null,

        @field:SerializedName("scheduleTime")
        var scheduleTime: String? = null,

        @field:SerializedName("sendSms")
        var sendSms: Boolean? = null,

        @field:SerializedName("showRecordingOnWeb")
        var showRecordingOnWeb: Boolean? = null,

        @field:SerializedName("stackType")
        var stackType: String? = null,

        @field:SerializedName("title")
        var title: String? = null,

        @field:SerializedName("sessionId")
        var sessionId: Int? = null
)
