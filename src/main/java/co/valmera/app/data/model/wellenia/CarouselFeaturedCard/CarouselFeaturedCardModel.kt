package co.valmera.app.data.model.wellenia.CarouselFeaturedCard

/** The data of the featured image carousel card. */
class CarouselFeaturedCardModel
