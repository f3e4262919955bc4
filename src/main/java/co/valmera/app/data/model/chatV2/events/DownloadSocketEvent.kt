package co.valmera.app.data.model.chatV2.events

/** Sent on the app's event bus when an offline download changes state. */
class DownloadSocketEvent(val state: Int, val id: String?)
