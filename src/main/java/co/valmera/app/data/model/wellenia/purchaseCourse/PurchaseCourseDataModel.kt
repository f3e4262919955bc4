package co.valmera.app.data.model.wellenia.purchaseCourse

/** The data of the purchase course card. */
class PurchaseCourseDataModel
