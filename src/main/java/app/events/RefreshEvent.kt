package app.events

/** Posted on the app's Rx bus when the screens showing the user's batches and home should load again. */
class RefreshEvent
