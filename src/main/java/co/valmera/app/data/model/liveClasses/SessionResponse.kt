package co.valmera.app.data.model.liveClasses

/** A live session's details as the server sends them back for editing. */
class SessionResponse
