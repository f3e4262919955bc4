package app.events

/** What the tutor chose on a live chat message's menu. */
sealed class ChatEvent {

    /**
     * Each event holds only what its action needs: the text, or the user.
     */
    class PinMessage(private val text: String) : ChatEvent() {
        fun text(): String = text
    }

    class BlockUser(private val userId: String, private val userName: String) : ChatEvent() {
        fun userId(): String = userId
        fun userName(): String = userName
    }
}
