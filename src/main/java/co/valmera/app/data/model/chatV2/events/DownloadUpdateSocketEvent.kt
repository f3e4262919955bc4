package co.valmera.app.data.model.chatV2.events

/** Sent on the app's event bus when the offline downloads changed (e.g. one was deleted): listeners refresh when [isDeleted]. */
class DownloadUpdateSocketEvent(val isDeleted: Boolean)
