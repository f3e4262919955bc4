package co.valmera.app.data.model.wellenia.TextList

/** The data of the text list card. */
class TextListModel
