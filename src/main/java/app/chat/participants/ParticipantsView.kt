package app.chat.participants

/**
 * The group info / create group screen as ParticipantsPresenter drives it.
 */
interface ParticipantsView : GroupInfoView {

    fun onParticipantsUpdated()

    /**
     * conversationId is nullable, so implementations must accept null.
     */
    fun onConversationCreated(conversationId: String?)
}
