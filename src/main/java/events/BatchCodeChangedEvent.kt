package events

/**
 * Posted on the app's event bus when the selected batch's code changes.
 */
class BatchCodeChangedEvent(val batchCode: String)
