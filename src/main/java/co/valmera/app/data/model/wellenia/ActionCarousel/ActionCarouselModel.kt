package co.valmera.app.data.model.wellenia.ActionCarousel

/** The data of the action carousel card. */
class ActionCarouselModel
