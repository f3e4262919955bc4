package model

/**
 * The answer to a participant's raised hand in the live room, kept as its ordinal in RoomParticipants.requestStatus,
 * and the kind of a live chat row, kept as its ordinal in Messages.messageType.
 */
enum class MessageType {
    /**
     * Values are stored by ordinal, so reordering or inserting entries changes the meaning of
     * stored values.
     */
    ACCEPTED,
    REJECTED,
    INCOMING_MESSAGE,
    OUTGOING_MESSAGE,
    JOINED,
    LEFT
}
