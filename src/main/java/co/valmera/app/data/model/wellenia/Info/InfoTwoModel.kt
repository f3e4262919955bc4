package co.valmera.app.data.model.wellenia.Info

/** The data of the info card. */
class InfoTwoModel
