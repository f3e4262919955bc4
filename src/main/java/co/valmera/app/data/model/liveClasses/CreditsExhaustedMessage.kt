package co.valmera.app.data.model.liveClasses

/** The prompt shown when the organisation's live credits have run out. */
class CreditsExhaustedMessage
