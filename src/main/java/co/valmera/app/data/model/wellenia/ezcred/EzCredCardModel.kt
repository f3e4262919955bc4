package co.valmera.app.data.model.wellenia.ezcred

/** The data of the EzCred (education loan) card. */
class EzCredCardModel
