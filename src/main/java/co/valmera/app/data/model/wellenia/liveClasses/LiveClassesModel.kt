package co.valmera.app.data.model.wellenia.liveClasses

/** The data of the live classes card. */
class LiveClassesModel
