package co.valmera.app.data.model.wellenia.liveClasses

/** The data of the new live classes card. */
class LiveClassesModelNew
