package app.events

/** Posted on the app's Rx bus with the name of the screen that is being opened or refreshed. */
class ScreenEvent(val screenName: String)
