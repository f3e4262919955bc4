package co.valmera.app.data.model.wellenia.ContentCarousel

/** The data of the content carousel card. */
class ContentCarouselModel
