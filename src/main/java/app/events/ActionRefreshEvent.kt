package app.events

/** Posted on the app's Rx bus after the user acted on a card, so the home cards load again. */
class ActionRefreshEvent
