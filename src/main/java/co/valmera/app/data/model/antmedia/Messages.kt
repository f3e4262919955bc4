package co.valmera.app.data.model.antmedia

/**
 * A row of the live room's chat: who sent it (name, connection), the text, the time, the kind of row
 * (a model.MessageType ordinal, or 93 / 98 for the room's notices of a participant waiting or let in),
 * and whether that participant was let in.
 */
class Messages(
    var name: String,
    var message: String,
    var time: String?,
    var messageType: Int,
    var connectionID: String,
    var isAllowed: Boolean
) {
    /**
     * Not constructor arguments: set after creation, null and false until then.
     */
    var imageUrl: String? = null
    var isSenderATutor: Boolean = false
}
