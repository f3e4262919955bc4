package co.valmera.app.data.model.event

/** An event that a card or message carries as JSON (parsed with String.parseEvent()). */
class EventModel
