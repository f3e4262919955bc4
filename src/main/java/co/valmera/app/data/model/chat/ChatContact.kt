package co.valmera.app.data.model.chat

/**
 * A person the user can open a conversation with.
 */
class ChatContact {
    /**
     * No annotations, so Gson matches the keys id and name by field name.
     */
    var id: Int = 0
    var name: String? = null
}
