package app.events

/** Posted on the app's Rx bus when the home cards should load again once the home screen is back in front. */
class PendingRefreshEvent
