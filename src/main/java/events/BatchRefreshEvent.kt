package events

/**
 * Posted on the app's event bus when a batch's screens should load their data again.
 */
class BatchRefreshEvent
