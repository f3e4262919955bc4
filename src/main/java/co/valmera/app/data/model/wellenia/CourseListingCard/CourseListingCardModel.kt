package co.valmera.app.data.model.wellenia.CourseListingCard

/** The data of the course listing card. */
class CourseListingCardModel
