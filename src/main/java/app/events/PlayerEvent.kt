package app.events

import co.valmera.app.utils.AppConstants.PlayerAction

/** Posted on the app's Rx bus to pause or stop the card video players; [position] is the card that plays. */
class PlayerEvent(val action: PlayerAction, val position: Int? = null)
