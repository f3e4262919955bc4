package co.valmera.app.data.model.wellenia.CarouselEvents

/** The data of the events carousel card. */
class CarouselEventsModel
