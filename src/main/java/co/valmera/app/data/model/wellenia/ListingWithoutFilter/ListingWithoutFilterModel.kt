package co.valmera.app.data.model.wellenia.ListingWithoutFilter

/** The data of a listing card without filters. */
class ListingWithoutFilterModel
