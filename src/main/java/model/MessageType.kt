package model

/** The answer to a participant's raised hand in the live room, kept as its ordinal in RoomParticipants.requestStatus. */
enum class MessageType {
    ACCEPTED,
    REJECTED
}
