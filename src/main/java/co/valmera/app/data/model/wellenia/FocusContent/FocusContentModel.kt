package co.valmera.app.data.model.wellenia.FocusContent

/** The data of the focus content card. */
class FocusContentModel
