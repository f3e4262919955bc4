package app.events

/** Posted on the app's Rx bus when the user's profile changed, so the home cards load again. */
class ProfileRefreshEvent
