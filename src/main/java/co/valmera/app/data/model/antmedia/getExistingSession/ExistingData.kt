package co.valmera.app.data.model.antmedia.getExistingSession

/** A session already running for the entity. */
class ExistingData
