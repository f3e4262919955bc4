package co.valmera.app.data.model.antmedia.createSessionRM

/** The session the server created. */
class CreateData
