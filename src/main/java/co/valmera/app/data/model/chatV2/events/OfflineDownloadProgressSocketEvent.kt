package co.valmera.app.data.model.chatV2.events

import com.google.gson.JsonObject

/** Sent on the app's event bus with a download's progress: {"progress": {"state", "url", "progress", "id"}}. */
class OfflineDownloadProgressSocketEvent(val response: JsonObject)
