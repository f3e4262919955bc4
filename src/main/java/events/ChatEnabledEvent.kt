package events

/** Posted on the live room's event bus when the tutor lets students chat. */
class ChatEnabledEvent
