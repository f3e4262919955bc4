package co.valmera.app.data.model.wellenia.carouselFeaturedNew

/** The data of the new featured courses carousel card. */
class CarouselCardNew
