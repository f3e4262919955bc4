package co.valmera.app.data.model.wellenia.cards

/** The loaded content of a home card, one of the card data models. */
class DynamicCardData(var data: Any?)
