package co.valmera.app.data.model.antmedia

/** A failed join of a live session: the server's message and its code. */
data class ErrorResponses(val message: String, val code: Int)
