package co.valmera.app.data.model.wellenia.CarouselCardsWithText

/** The data of a carousel of cards with text. */
class CarouselCardsWithTextModel
