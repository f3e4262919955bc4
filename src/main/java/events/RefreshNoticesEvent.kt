package events

/**
 * Posted on the app's event bus when the notice board should load its notices again.
 */
class RefreshNoticesEvent
