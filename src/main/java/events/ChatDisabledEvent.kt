package events

/** Posted on the live room's event bus when the tutor stops students from chatting. */
class ChatDisabledEvent
