package event

/** A one-off result posted to LiveData: whether it succeeded, and its value. */
class Event<out T>(val isSuccess: Boolean, val content: T?)
